/*
 * Callback that writes a drag event's value into a state as an Int.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 取 a 的低 32 位作为 Int 写入状态
public final class SetIntValueAction implements Function1 {
    public final MutableValue target;
    
    public SetIntValueAction(MutableValue target) {
        this.target = target;
    }
    
    @Override
    public Object invoke(Object v) {
        // E.g. 0x100000005 gives 5, and 0xFFFFFFFF gives -1 after the cast.
        target.setValue((int) (((DragEvent2) v).a & 0xffffffffL));
        return Unit.INSTANCE;
    }
}
