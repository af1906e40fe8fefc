/*
 * Single-method interface for anything that can supply a File.
 */
package unnamed;

import java.io.File;

public interface FileProvider2 {
    File getFile();
}
