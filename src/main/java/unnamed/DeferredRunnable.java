/*
 * Runnable that defers one of two actions, chosen by kind. Kind 0 passes a BufferedReader and a
 * StringBuilder to CodeGenUtil.b; any other kind removes a TrackedItem from two collections
 * reached through a holder.
 */
package unnamed;

import java.io.BufferedReader;

import org.apache.xmlbeans.impl.tool.CodeGenUtil;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredRunnable(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                CodeGenUtil.b(
                        (BufferedReader) first,
                        (StringBuilder) second);
                break;
            // Every nonzero kind takes this branch. first must be a TrackedItem and second an
            // ItemRegistry.ChildHolder, or the casts throw ClassCastException.
            default:
                TrackedItem item = (TrackedItem) first;
                ItemRegistry.Holder holder = (ItemRegistry.ChildHolder) second;
                // The item is removed from holder.b.e first and then from holder.e.
                holder.b.e.remove(item);
                holder.e.remove(item);
        }
    }
}
