package unnamed;

import android.view.View;

public interface ViewWrapper2 {
    /**
     * Takes a continuation, so it can only be called from a coroutine.
     */
    void attach(AttachTarget target, Continuation2 continuation);

    View getView();
}
