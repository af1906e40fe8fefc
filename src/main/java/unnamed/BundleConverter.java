/*
 * Saves the source's key-to-list map as a Bundle holding one parcelable array list per key; an
 * empty map gives an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BundleConverter implements StateRegistry.Bundler {
    public final BundleSource bundleSource;

    public BundleConverter(BundleSource bundleSource) {
        this.bundleSource = bundleSource;
    }

    @Override
    public Bundle toBundle() {
        Map<String, List<Object>> snapshot = this.bundleSource.getValues();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, List<Object>> entry : snapshot.entrySet()) {
            String key = entry.getKey();
            List<Object> value = entry.getValue();
            ArrayList array;
            // putParcelableArrayList takes an ArrayList, so other List types are copied into a new
            // one while ArrayLists are stored as they are.
            if (value instanceof ArrayList) {
                array = (ArrayList) value;
            } else {
                array = new ArrayList<Object>(value);
            }
            bundle.putParcelableArrayList(key, array);
        }
        return bundle;
    }
}
