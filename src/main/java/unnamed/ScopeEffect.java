/*
 * Context element type that runs a block with a continuation. Every implementation reports the one
 * shared Key2.KEY, so a lookup by that key matches any of them.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface ScopeEffect extends CoroutineContextSpec.ContextElementKey {
    void execute(Function2 block, ContinuationImpl continuation);

    @Override
    default CoroutineContextSpec.Key<?> getKey() {
        return ScopeEffect.Key2.KEY;
    }

    final class Key2 implements CoroutineContextSpec.Key<ScopeEffect> {
        public static final ScopeEffect.Key2 KEY = new ScopeEffect.Key2();
    }
}
