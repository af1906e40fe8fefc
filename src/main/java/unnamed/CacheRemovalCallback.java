/*
 * On each result, drops its key from RequestTracker's shared pending map, sets its flag, and marks
 * the tracker finished once the map is empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheRemovalCallback implements ResultCallback {
    public final String key;
    public final AtomicBoolean flag;

    public CacheRemovalCallback(String key, AtomicBoolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final void onResult(Object obj) {
        AppDetailInfo appDetailInfo = (AppDetailInfo) obj;
        HashMap map = RequestTracker.pending;
        map.remove(this.key);
        this.flag.set(true);
        // For example, with two pending keys the first callback leaves one key, and the second
        // empties the map and calls setFinished(true).
        if (map.size() == 0) {
            RequestTracker.setFinished(true);
        }
    }
}
