/*
 * Coroutine context element that supplies a value; all implementations share the singleton Key, so
 * a context holds at most one of them.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface KeyedValueProvider extends CoroutineContext.Element {

    @Override
    default CoroutineContext.Key<?> getKey() {
        return KeyedValueProvider.Key.INSTANCE;
    }

    Object getValue();

    final class Key implements CoroutineContext.Key<KeyedValueProvider> {
        public static final KeyedValueProvider.Key INSTANCE = new KeyedValueProvider.Key();
    }
}
