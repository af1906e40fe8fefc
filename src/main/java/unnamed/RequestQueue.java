/*
 * rzk with a long limit. On c it returns the key object to a pool deque shared on nxl.a; the
 * second argument is ignored.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RequestQueue extends rzk {
    public RequestQueue(long j) {
        super(j);
    }

    @Override
    public final void c(Object obj, Object obj2) {
        nxl.a pooledKey = (nxl.a) obj;
        pooledKey.getClass();
        // Static pool field of the key class
        ArrayDeque arrayDeque = ((nxl.a) null).b;
        // The deque is shared by all instances, so it is locked while the key is offered.
        synchronized (arrayDeque) {
            arrayDeque.offer(pooledKey);
        }
    }
}
