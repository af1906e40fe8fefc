/*
 * Accepts a file name that starts with "event" and does not end with an underscore: "event12"
 * passes, "event12_" and "log1" do not.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
	@Override
	public final boolean accept(File dir, String name) {
		return name.startsWith("event") && !name.endsWith("_");
	}
}
