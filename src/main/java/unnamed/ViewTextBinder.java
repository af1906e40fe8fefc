/*
 * A single-method contract for writing a string into a given view.
 */
package unnamed;

import android.view.View;

public interface ViewTextBinder {
    void setViewText(View view, String str);
}
