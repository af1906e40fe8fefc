/*
 * Callback that sets the held MutableState to true each time it is invoked and returns Unit;
 * nothing here sets it back.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction5 implements Function0 {
    public final MutableState flag;

    public SetTrueAction5(MutableState state) {
        this.flag = state;
    }

    public final Object invoke() {
        flag.setValue(true);
        return Unit.INSTANCE;
    }
}
