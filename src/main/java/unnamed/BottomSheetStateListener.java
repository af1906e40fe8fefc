/*
 * View action binding a bottom sheet behavior to a fixed state: performing it on any view passes
 * that state to the behavior's q and returns true.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener implements ViewAction {
    public final int state;
    public final BottomSheetBehavior sheet;

    public BottomSheetStateListener(BottomSheetBehavior sheetBehavior, int state) {
        this.sheet = sheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        sheet.q(state);
        return true;
    }
}
