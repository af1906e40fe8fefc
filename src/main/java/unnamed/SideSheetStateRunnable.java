/*
 * Runnable that does nothing when the View from behavior.h is null. For any state other than 3 or
 * 5 it throws IllegalArgumentException whose message ends with that state.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateRunnable implements Runnable {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateRunnable(SideSheetBehavior sideSheetBehavior, int i) {
        this.behavior = sideSheetBehavior;
        this.state = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (((View) this.behavior.h.get()) == null) {
            return;
        }
        int i = this.state;
        if (i == 3) {
            throw null;
        }
        if (i == 5) {
            throw null;
        }
        throw new IllegalArgumentException(IndexedStrings.concatWithIndex(i, "Invalid state to get outer edge offset: "));
    }
}
