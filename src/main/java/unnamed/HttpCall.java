/*
 * Declares a cloneable call that yields a typed response, run either synchronously or through a
 * callback.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

public interface HttpCall<T> extends Cloneable {
    Request request();

    void enqueue(Callback2<T> callback2);

    void cancel();

    boolean isExecuted();

    HttpCall<T> clone();

    Response2<T> execute()
            throws IOException;

}
