/*
 * Composable lambda that renders TextFieldContentKt.Content with the stored TextStyle3 and
 * composable lambda. It only null-checks the incoming changed flags and passes fixed flags on
 * instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldContent2 implements Function2 {
    public final ComposableLambdaImpl onValueChange;
    public final TextStyle3 state;

    public TextFieldContent2(TextStyle3 textStyle3, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.state = textStyle3;
        this.onValueChange = composableLambdaImpl;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags is applied to the constant 49 rather than to the caller's flags, so
        // Content gets the same flags on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        TextFieldContentKt.Content(this.state, this.onValueChange, composer, flags);
        return Unit.INSTANCE;
    }
}
