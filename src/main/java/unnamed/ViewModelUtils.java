/*
 * Two static helpers. unwrapDestination recurses through NullableDescriptor wrappers.
 * getOrCreateScope returns the j object held in the Lifecycle's atomic reference, creating one
 * only when the reference is empty. It builds that object from a new job combined with the
 * immediate main dispatcher and installs it by compare-and-set. It then launches an i coroutine on
 * it, but only from the thread whose install succeeded.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.CoroutineContext;

public final class ViewModelUtils {
    public static final Descriptor unwrapDestination(final SerialDescriptor descriptor) {
        descriptor.getClass();
        if (descriptor instanceof PrimitiveDescriptor) {
            return null;
        }
        if (descriptor instanceof NullableDescriptor) {
            // Recursion handles nested wrappers; for example, a nullable of a nullable reaches the
            // inner delegate before the same checks run again.
            return unwrapDestination(((NullableDescriptor) descriptor).delegate);
        }
        return null;
    }

    public static final androidx.lifecycle.j getOrCreateScope(final StoreOwner owner) {
        owner.getClass();
        final Lifecycle store = owner.getStore();
        store.getClass();
        final StoreRef holder = store.a_4;
        while (true) {
            // An object that is already installed is returned without building anything.
            final androidx.lifecycle.j v = (androidx.lifecycle.j) holder.ref.get();
            if (v != null) {
                return v;
            }
            final ScopeJob job = JobFactory.create();
            final CoroutineContextType coroutineContextType = DefaultStyles.primaryStyle;
            final CoroutineContext context = CoroutineContext.shared.combiner.combine(job, MainDispatcher.INSTANCE.immediate());
            final androidx.lifecycle.j value = new androidx.lifecycle.j(store, context);
            final AtomicReference ref = holder.ref;
            // Install the new scope only if no other thread has done so; otherwise start over.
            do {
                // Only the thread that wins this compare-and-set launches the coroutine, so it
                // starts once for each installed object.
                if (ref.compareAndSet(null, value)) {
                    final CoroutineContextType coroutineContextType2 = DefaultStyles.primaryStyle;
                    BuildersKt.launch(value, MainDispatcher.INSTANCE.immediate(), CoroutineStart.DEFAULT, new androidx.lifecycle.i(value, null));
                    return value;
                }
            } while (ref.get() == null);
        }
    }
}
