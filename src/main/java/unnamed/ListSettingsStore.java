/*
 * Receives a list and stores it under the StringListMerge key, replacing any list stored there
 * before.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class ListSettingsStore implements ListPropertyReceiver {
	public final LinkedHashMap valuesByKey = new LinkedHashMap();

	@Override
	public final void putList(List value) {
		valuesByKey.put(StringListMerge.stringListMerge, value);
	}
}
