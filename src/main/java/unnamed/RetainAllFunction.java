/*
 * Keeps in each list passed to it only the elements also found in the captured collection, and
 * returns whether the list changed. For example, [1,2,3] with {2} becomes [2] and returns true.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class RetainAllFunction implements Function1 {
    public final Collection $collection;

    public RetainAllFunction(Collection collection) {
        this.$collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((List) obj).retainAll(this.$collection));
    }
}
