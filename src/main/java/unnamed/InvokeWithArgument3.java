/*
 * Turns a one-argument callback into a no-argument one by binding the NoteItem captured at
 * construction. Each invoke passes that same item and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgument3 implements Function0 {
    public final Function1 $onOutsideClick;
    public final NoteItem $value;

    public InvokeWithArgument3(Function1 onOutsideClick, NoteItem value) {
        this.$onOutsideClick = onOutsideClick;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        this.$onOutsideClick.invoke(this.$value);
        return Unit.INSTANCE;
    }
}
