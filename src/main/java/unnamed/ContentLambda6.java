/*
 * Composable content lambda. When the composer decides to run, it provides the captured style key
 * and options around a remembered restartable lambda that wraps the width and the inner content;
 * otherwise it skips to the end of its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda6 implements Function2 {
    public final /* synthetic */ long key;
    public final /* synthetic */ TextStyle3 options;
    public final /* synthetic */ ComposableLambdaImpl content;
    public final /* synthetic */ float width;

    public ContentLambda6(long key, TextStyle3 options, float width, ComposableLambdaImpl content) {
        this.key = key;
        this.options = options;
        this.width = width;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Low two bits of the changed flags equal to 2 permit skipping, and bit 0 is handed to
        // shouldExecute as well.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            StyleProviderKt.provideStyle(this.key, this.options, RememberUtilsKt.rememberRestartable(-1767363041, true, new WidthContentLambda(this.width, this.content), composer), composer, 384);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
