/*
 * One Function1 class serves two callbacks, chosen by kind. Kind 0 writes the incoming RectF2 into
 * the MutableState target, and every other kind releases each MeasureResult held in a
 * GrowableArray target.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.MeasureResult;

public final class DispatchAction4 implements Function1 {
    /**
     * Kind and target must match; a mismatched pair fails with ClassCastException only when invoke
     * runs.
     */
    public final int kind;
    public final Object target;

    public DispatchAction4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object targetObject = this.target;
        switch (i) {
            case 0:
                ((MutableState) targetObject).setValue((RectF2) obj);
                return Unit.INSTANCE;
            default:
                GrowableArray growableArray = (GrowableArray) targetObject;
                DrawScope.Scope scope = (DrawScope.Scope) obj;
                Object[] elements = growableArray.elements;
                // count bounds the loop, so array slots beyond it are left alone.
                int count = growableArray.count;
                for (int index = 0; index < count; index++) {
                    ((MeasureResult) elements[index]).release();
                }
                return Unit.INSTANCE;
        }
    }
}
