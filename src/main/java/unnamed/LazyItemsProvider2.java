/*
 * Supplier that builds a new ajh.a on every get call, from the stored target, indices and names
 * plus false as the fourth argument.
 */
package unnamed;

import java.util.function.Supplier;

public final class LazyItemsProvider2 implements Supplier {
    public final vd2 target;
    public final int[] indices;
    public final String[] names;

    public LazyItemsProvider2(vd2 target, int[] indices, String[] names) {
        this.target = target;
        this.indices = indices;
        this.names = names;
    }

    @Override
    public final Object get() {
        return new ajh.a(this.target, this.indices, this.names, false);
    }
}
