/*
 * Click callback for an Android View; onClick never returns normally.
 */
package unnamed;

import android.view.View;

public final class ViewClickHandler {

    public final void onClick(View view) {
        throw null;
    }
}
