/*
 * Exposes a view and an attach step that takes a target and a continuation.
 */
package unnamed;

import android.view.View;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ViewWrapper2 {
    void attach(AttachTarget target, ContinuationImpl continuation);

    View getView();
}
