/*
 * Loads the native androidx.graphics.path library once, when the class is first initialized.
 */
package unnamed;

public abstract class PathLibraryLoader {
    private static final String LIBRARY_NAME = "androidx.graphics.path";

    static {
        System.loadLibrary(LIBRARY_NAME);
    }
}
