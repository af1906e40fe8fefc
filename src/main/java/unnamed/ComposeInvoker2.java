/*
 * Defers the composition of one list item. When called with a Composer and changed flags, it
 * either asks the stored provider to bind the item at its index and key, or skips the group when
 * the flags show no change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker2 implements Function2 {
    public final ItemProvider2 provider;
    public final int index;
    public final Object key;

    public ComposeInvoker2(int i, ItemProvider2 itemProvider2, Object obj) {
        this.provider = itemProvider2;
        this.index = i;
        this.key = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // If the low two bits are 2 and the force bit is clear, the composer may skip.
        // skipToGroupEnd then keeps this group's earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            this.provider.bindItem(this.index, this.key, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
