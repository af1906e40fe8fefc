/*
 * Draws one suggestion inside a FlowRow: an optional icon of size 18, then the suggestion text
 * when it is non-empty. Each optional part sits in its own replace group, and endReplaceGroup
 * closes it on both branches, so the Composer's groups stay balanced whether or not the part is
 * shown. When composer.shouldExecute says the body may be skipped, skipToGroupEnd keeps the
 * earlier output.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SuggestionItemLambda implements Function3 {
    public final Integer $icon;
    public final du0 $suggestion;

    public SuggestionItemLambda(final Integer $icon, final du0 $suggestion) {
        super();
        this.$icon = $icon;
        this.$suggestion = $suggestion;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final ComposeScope2 $this$FlowRow = (ComposeScope2) o;
        final Composer composer = (Composer) o2;
        final int intValue = (Integer) o3;
        $this$FlowRow.getClass();
        if (composer.shouldExecute((intValue & 0x11) != 0x10, intValue & 0x1)) {
            final Integer $icon = this.$icon;
            // A null icon emits an empty group under a separate key instead of drawing, so the
            // icon's group key appears only when an icon exists.
            if ($icon != null) {
                composer.startReplaceGroup(-1500472038);
                ComposeUnits.icon(PainterResources_androidKt.painterResource($icon, composer, 0), (String) null, ComposeUnits.size(Modifier.Companion, 18.0F), ColorResources.a(2131099920, composer), composer, 440, 0);
            } else {
                composer.startReplaceGroup(-1735347227);
            }
            composer.endReplaceGroup();
            final du0 $suggestion = this.$suggestion;
            if ($suggestion.b.length() > 0) {
                composer.startReplaceGroup(-1500120312);
                // The reporter is remembered using the text's length and the size of
                // $suggestion.b(), and it reaches TextHelper.c through the callback below.
                final CompletionReporter rememberWrappingCompletionReporter = CompletionReporters.remember(ReportSource.ASK_USER, ReportTarget.MESSAGE, $suggestion.b.length(), $suggestion.b().size(), Integer.MAX_VALUE, composer, 24630);
                final long textColor = ColorResources.a(2131100874, composer);
                final long backgroundColor = ColorPalette.a.d;
                final TextDecorationSpan decoration = TextDecorationSpan.f;
                final boolean changed = composer.changedInstance(rememberWrappingCompletionReporter);
                Object callback = composer.rememberedValue();
                // Reuse the remembered callback unless the reporter changed
                if (changed || callback == Composer.Companion.getEmpty()) {
                    // The Composer's empty marker means the slot was never filled, as on the first
                    // composition, so a callback is created then as well.
                    callback = new CompletionReportCallback(rememberWrappingCompletionReporter);
                    composer.updateRememberedValue(callback);
                }
                TextHelper.c($suggestion, null, textColor, backgroundColor, decoration, null, 0L, null, 0L, 0, false, 0, 0, null, (Function1) callback, null, composer, 196608, 0, 196562);
            } else {
                // Empty text emits an empty group, so TextHelper.c is not called and no reporter
                // is remembered.
                composer.startReplaceGroup(-1735347227);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
