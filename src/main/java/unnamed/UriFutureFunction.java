/*
 * Async step that ignores its Void input. It reads localStorage.b through ImmediateFutures.S,
 * casts the value to Uri, passes it to localStorage.b(), and wraps that call's result with
 * ImmediateFutures.U.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class UriFutureFunction implements AsyncTransform {
    public final LocalStorage loader;


    public UriFutureFunction(LocalStorage localStorage) {
        this.loader = localStorage;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws IOException, ExecutionException {
        Void ignored = (Void) obj;
        LocalStorage localStorage = this.loader;
        return ImmediateFutures.U(localStorage.b(
                (Uri) ImmediateFutures.S(localStorage.b)));
    }
}
