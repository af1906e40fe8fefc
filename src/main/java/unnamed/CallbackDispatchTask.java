/*
 * Runnable that looks up the key for a request code in the dispatcher's map a. It passes the
 * result to the callback registered under that key, or, with no callback, removes the key from g
 * and puts the result into f.
 */
package unnamed;

import java.io.Serializable;

public final class CallbackDispatchTask implements Runnable {
    public final ugc$d queue;
    public final int key;
    public final ii.a result;

    public CallbackDispatchTask(ugc$d queue, int key, ii.a result) {
        this.queue = queue;
        this.key = key;
        this.result = result;
    }

    @Override
    public final void run() {
        aj dispatcher = this.queue;
        int requestCode = this.key;
        Serializable result = this.result.a;
        String key = (String) dispatcher.a.get(requestCode);
        if (key != null) {
            aj.a aVar = (aj.a) dispatcher.e.get(key);
            hi any = aVar != null ? aVar.a : null;
            if (any != null) {
                // The callback runs only if removing the key from d succeeds. A key absent from d
                // therefore gets no delivery.
                if (dispatcher.d.remove(key)) {
                    any.a(result);
                }
            } else {
                dispatcher.g.remove(key);
                dispatcher.f.put(key, result);
            }
        }
    }
}
