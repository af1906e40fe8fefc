/*
 * Creates extras that copy another extras' entries; the single-argument Object constructor ignores
 * its argument and copies the empty extras.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ClonedMap extends CreationExtras {
	public ClonedMap(Object ignored) {
		this((CreationExtras) CreationExtras.Empty.EMPTY);
	}

	public ClonedMap(CreationExtras initialExtras) {
		LinkedHashMap extras = initialExtras.extras;
		this.extras.putAll(extras);
	}
}
