/*
 * Each call to invoke hands the captured flag and callback, plus the Composer it receives, to
 * SkillCreateKt.moreMenuButton and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanFlagLambda implements Function2 {
    public final boolean flag;
    public final Function0 callback;

    public BooleanFlagLambda(boolean z, Function0 thunkCallback, int i) {
        this.flag = z;
        this.callback = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags value comes from the constant 1, not from the incoming integer.
        // getClass on that integer only makes a null argument throw.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SkillCreateKt.moreMenuButton(this.flag, this.callback, composer, flags);
        return Unit.INSTANCE;
    }
}
