/*
 * Composable body for the settings section. It fills the width, clips to a shape built from the
 * theme corner radius, paints a resource color background, adds fixed padding, and renders
 * SettingsList.Content inside the given padding modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class SettingsSectionContent implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier padding = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Integer) obj3).intValue();
        padding.getClass();
        // When the caller gave no change info for padding (bits 6 clear), it is worked out here: 4
        // if padding changed, 2 if not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18. For example, flags 0 with
        // unchanged padding become 2, and 2 & 19 is 2, not 18, so the body runs.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float cornerRadius = ColorPalette.sizes.cornerRadius;
            Modifier background = Backgrounds.background(ClipKt.clip(fillWidth, RoundedShape.create(0.0f, 0.0f, cornerRadius, cornerRadius, 3)), ColorResources_androidKt.colorResource(2131099795, composer, 0), ShapeDefaults.RECTANGLE);
            ThemeColors theme = ColorPalette.theme;
            SettingsList.Content(Modifier.withModifier(padding,
                    Paddings.only(Paddings.only(Paddings.symmetric(background, 20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 20.0f, 7), 0.0f, 8.0f, 0.0f, 0.0f, 13),
                    null, 7), composer, 0);
        } else {
            // When skipped, the composer moves past this group and keeps what it drew before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
