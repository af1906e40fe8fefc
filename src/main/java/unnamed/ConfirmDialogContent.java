/*
 * Composable lambda for one settings row. It loads an icon, a color, a title and a subtitle from
 * resources and passes them, with a click action built from the context, to settingsRow. The
 * action is cached in the composer's remembered slot, so recompositions reuse it unless the
 * context changes.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class ConfirmDialogContent implements Function2 {
    public final Context $context;

    public ConfirmDialogContent(Context context) {
        $context = context;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final Composer composer = (Composer) object;
        final int flags = (Integer) object2;
        // The row is composed unless (flags & 3) == 2 and the composer is allowed to skip, in
        // which case the previous output stays.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            final BasePainter painterResource = PainterResources_androidKt.painterResource(2131231128, composer, 0);
            final long color = ColorResources_androidKt.colorResource(2131099927, composer, 0);
            final String title = Field25519.stringResource(2132018965, composer);
            final String subtitle = Field25519.stringResource(2132018935, composer);
            final Context $context = this.$context;

            // The action is rebuilt only when the context instance changed or the slot is still
            // empty; otherwise the same object goes to settingsRow on every recomposition, keeping
            // the callback stable.
            final boolean changed = composer.changedInstance($context);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ConfirmDialogAction($context, 0);
                composer.updateRememberedValue(remembered);
            }

            SettingsComposeKt.settingsRow(null, painterResource, 0.0F, false, title, subtitle,
                    null, null, false, false, color, 0L, false, (Function0) remembered, composer, 64, 0, 14285);
        } else {

            // Skipping jumps over the whole group, so no resources are read and settingsRow is not
            // called on this pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
