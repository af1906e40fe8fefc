/*
 * Source and handle that can open an InputStream over its content.
 */
package unnamed;

import java.io.InputStream;

public interface StreamSource extends BaseSource, SourceHandle {
	InputStream openInputStream();
}
