package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentVisibilityListener implements Consumer2 {
    public final FragmentManager fragmentManager;

    public FragmentVisibilityListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Calls s(false) only while N() holds. The event's contents do not change the call.
     */
    @Override
    public final void accept(Object value) {
        VisibilityEvent event = (VisibilityEvent) value;
        FragmentManager manager = this.fragmentManager;
        if (manager.N()) {
            boolean visible = event.visible;
            manager.s(false);
        }
    }
}
