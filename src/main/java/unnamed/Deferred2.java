/*
 * Coroutine that is also a Deferred, passing context and flag to AbstractCoroutine.
 */
package unnamed;

public class Deferred2<T> extends AbstractCoroutine<T> implements Deferred<T> {
    public Deferred2(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }
}
