/*
 * Consumer that takes a FlagHolder, calls N on the fragment manager and, when N returns true,
 * calls n with false.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentVisibilityConsumer implements Consumer2 {
    public final FragmentManager fragmentManager;

    public FragmentVisibilityConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        FlagHolder flagHolder = (FlagHolder) obj;
        // The held flag does not change the call, because n receives false in every case.
        if (this.fragmentManager.N()) {
            boolean enabled = flagHolder.enabled;
            this.fragmentManager.n(false);
        }
    }
}
