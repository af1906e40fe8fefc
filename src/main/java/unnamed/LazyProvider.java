/*
 * Supplies a value chosen by kind. Kind 0 builds an OkHttpEventSourceFactory from the client of an
 * ApiClientHolder2, and any other kind shows a toast from a string resource and returns Unit.
 */
package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.sse.EventSources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {

    public final int kind;
    public final Object lazy;

    public LazyProvider(Object obj, int kind) {
        this.kind = kind;
        this.lazy = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = lazy;
        // lazy must match kind: an ApiClientHolder2 for 0 and a Context otherwise, or the cast
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                OkHttpClient interceptedClient = ((ApiClientHolder2) obj).interceptedClient;
                // Reading the field forces EventSources to be initialized.
                int sourcesField = EventSources.a;
                return new OkHttpEventSourceFactory(interceptedClient);
            }
            default: {
                Context context = (Context) obj;
                ToastHelper.show(context, 2132018691, context);
                return Unit.INSTANCE;
            }
        }
    }
}
