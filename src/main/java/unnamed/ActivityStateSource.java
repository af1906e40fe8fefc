/*
 * Exposes an activity's view state, its position both directly and as live data, a title and a
 * mapping of indexes to observers.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public interface ActivityStateSource {
    default int getDefaultIndex() {
        return -1;
    }

    LiveData<EdgeInsets> getViewState();

    int getPosition();

    LiveData<Integer> getPositionLiveData();

    String getTitle();

    int resolveIndex(int i);
}
