/*
 * Abstract base that exposes a session, a backing file and a name, all supplied by subclasses.
 */
package unnamed;

import java.io.File;

public abstract class FileBackedSource {

    public abstract Session getSession();

    public abstract File getFile();

    public abstract String getName();
}
