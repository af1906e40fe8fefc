/*
 * Completion listener for a task whose result is an iterable of SourceItem entries. On success,
 * unless the cancelled flag is set, it passes the first non-null source URL to the Function1
 * stored in the callback holder. The finally block closes the closeable on every path: failure,
 * cancellation, an empty result, no URL, or an exception thrown by the callback.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;

public final class FirstValueListener implements OnCompleteListener {
    public final AtomicBoolean cancelled;
    public final CloseableResource closeable;
    public final MutableValue callback;

    public FirstValueListener(AtomicBoolean atomicBoolean, CloseableResource closeableResource, MutableValue mutableValue) {
        this.cancelled = atomicBoolean;
        this.closeable = closeableResource;
        this.callback = mutableValue;
    }

    @Override
    public final void onComplete(Task task) {
        AtomicBoolean atomicBoolean = this.cancelled;
        androidx.camera.core.b bVar = this.closeable;
        ValueHolder valueHolder = this.callback;
        try {
            if (task.isSuccessful() && !atomicBoolean.get()) {
                // Walks the items until one yields a URL. An empty result, or items whose URLs are
                // all null, ends with null and no callback.
                Iterator it = ((Iterable) task.getResult()).iterator();
                String sourceUrl;
                do {
                    if (!it.hasNext()) {
                        sourceUrl = null;
                        break;
                    }
                    sourceUrl = ((SourceItem) it.next()).holder.getSourceUrl();
                } while (sourceUrl == null);
                if (sourceUrl != null) {
                    ((Function1) valueHolder.getValue()).invoke(sourceUrl);
                }
                return;
            }
        } finally {
            bVar.close();
        }
    }
}
