/*
 * Starts stylus handwriting on the wrapped view through the input method manager that InputHost
 * supplies.
 */
package unnamed;

import android.view.View;

public final class StylusHandwritingHelper extends InputHost {
    @Override
    public final void startHandwriting() {
        inputMethodManager().startStylusHandwriting(this.view);
    }

    public StylusHandwritingHelper(View view) {
        super(view);
    }
}
