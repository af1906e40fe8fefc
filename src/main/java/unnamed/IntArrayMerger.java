/*
 * Returns ListFactory.merge over the first and second int arrays held by the ArrayPair argument;
 * the first argument must be an ItemMatcher.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntArrayMerger implements Function2 {
    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ItemMatcher matcher = (ItemMatcher) obj;
        return ListFactory.merge(new int[][]{((ArrayPair) obj2).arrays.first, ((ArrayPair) obj2).arrays.second});
    }
}
