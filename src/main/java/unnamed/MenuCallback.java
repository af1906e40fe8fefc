/*
 * Contract for a host that creates, prepares and tears down an Android options menu around a
 * FloatRect anchor.
 */
package unnamed;

import android.view.Menu;

public interface MenuCallback {

    FloatRect getMenuHost();

    boolean onCreateMenu(Menu menu);

    boolean onPrepareMenu(Menu menu);

    void onDestroyMenu();
}
