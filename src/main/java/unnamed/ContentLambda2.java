/*
 * Composable content lambda that shows the translation-language modal sheet for the held request
 * runner, or skips the group when Compose says nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final RequestRunner content;

    public ContentLambda2(RequestRunner requestRunner) {
        this.content = requestRunner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int bitmask = (Integer) changedArg;
        // If the low two change bits equal 2 and the force bit (bit 0) is clear, shouldExecute may
        // skip and the earlier output is kept through skipToGroupEnd.
        if (composer.shouldExecute((bitmask & 3) != 2, bitmask & 1)) {
            TransLanguageSheetKt.TransLanguageModalSheet(this.content, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
