/*
 * Compose lambda that shows one line of text: a string resource formatted with formatArg as its
 * only argument, in a colour from a color resource adjusted by CalendarColor.c with 0.6f.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorSnackbar implements Function2 {
    public final int formatArg;

    public ErrorSnackbar(int i) {
        this.formatArg = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // When the composer says this group need not run, the text is not emitted again and the
        // composer skips to the group's end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String strFormattedStringResource = Field25519.formattedStringResource(2132019570, new Object[]{this.formatArg}, composer);
            long j = ColorPalette.a.c;
            ComposeUnits.text(strFormattedStringResource, null, CalendarColor.c(ColorResources.a(2131100893, composer), 0.6f), j, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
