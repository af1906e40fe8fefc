package unnamed;

import androidx.lifecycle.h;
import androidx.lifecycle.l;

public final class ViewCancelOnStopObserver implements l {
    public final o7h fragment;

    public ViewCancelOnStopObserver(o7h fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void D(nek owner, h.a event) {
        if (event == h.a.ON_STOP) {
            o7h fragment = this.fragment;
            // All other events are ignored, and so is a null I.
            if (fragment.I != null) {
                fragment.I.cancelPendingInputEvents();
            }
        }
    }
}
