/*
 * Composable content taking a modifier, a composer and change flags. When the entry list is
 * non-empty and the build is not for the Google platform, it emits a full-width, top-padded line
 * of 14-size text: a string resource framed by dash strings, in a resource colour with fixed
 * weight and alignment. Otherwise it emits an empty group, so the separator appears only for that
 * combination.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;

public final class HeaderSeparatorContent implements Function3 {
    public final MutableItemList entries;

    public HeaderSeparatorContent(MutableItemList mutableItemList) {
        this.entries = mutableItemList;
    }

    @Override
    public final Object invoke(Object obj, Object composer, Object m) {
        Modifier modifier3 = (Modifier) obj;
        Composer composer2 = (Composer) composer;
        int intValue = ((Integer) m).intValue();
        // shouldExecute gets the change-flag tests; when it returns false the whole body is
        // skipped and the earlier output is kept.
        if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (!this.entries.isEmpty() && !BuildUtilsKt.isGooglePlatform()) {
                // The two branches open groups with different keys, so switching between them
                // replaces the slot contents instead of mixing them.
                composer2.startReplaceGroup(-2135762004);
                DurationSettings durationSettings = ColorPalette.a;
                Modifier modifier4 = Modifier.Companion;
                Modifier modifier = SizeKt.fillMaxWidth(PaddingKt.j(modifier4, 0.0f, 28.0f, 0.0f, 0.0f, 13), 1.0f);
                String label = LogFormatter.b(" -  ", Field25519.stringResource(2132018376, composer2), "  - ");
                long fontSize = ColorKt.d(14);
                FontWeightCalc2 fontWeightCalc2 = TextDecorationSpan.g;
                long color = ColorResources.a(2131099923, composer2);
                ComposeUnits.text(label, modifier, color, fontSize, null, fontWeightCalc2, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 130512);
            } else {
                composer2.startReplaceGroup(2144630859);
            }
            // Closes whichever group the branch opened, so each branch must open exactly one.
            composer2.endReplaceGroup();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
