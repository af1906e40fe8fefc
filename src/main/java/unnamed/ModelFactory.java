/*
 * Accumulator built from two functions: accumulate forwards each matcher and the running value to
 * the reducer, and complete passes the final value to the finisher.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModelFactory implements Accumulator<Object, Object>
{
    public final Function2<ItemMatcher, Object, Object> reducer;
    public final Function1<Object, Object> finisher;
    
    public ModelFactory(final Function2<? super ItemMatcher, Object, Object> reducer, final Function1<Object, Object> finisher) {
        // The wildcard reducer type is cast to the exact type so invoke can accept an ItemMatcher.
        this.reducer = (Function2<ItemMatcher, Object, Object>)reducer;
        this.finisher = finisher;
    }
    
    @Override
    public final Object accumulate(final ItemMatcher itemMatcher, final Object o) {
        return this.reducer.invoke(itemMatcher, o);
    }
    
    @Override
    public final Object complete(final Object o) {
        return this.finisher.invoke(o);
    }
}
