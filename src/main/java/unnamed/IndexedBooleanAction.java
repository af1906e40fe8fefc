/*
 * A zero-argument callback that selects the stored index on its owner each time it runs and always
 * returns Boolean.TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedBooleanAction implements Function0 {
    public final SelectableHost owner;
    public final int index;

    public IndexedBooleanAction(SelectableHost owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.owner.selectAt(this.index);
        return Boolean.TRUE;
    }
}
