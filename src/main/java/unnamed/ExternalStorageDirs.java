/*
 * Resolves folders under the app's external files directory, creating them with mkdirs when
 * absent, and returns the File whether or not creation worked. getCacheDir builds on
 * getExternalSubdir, and ensureCaptureStorage builds on getPicturesSubdir and then checks
 * isDirectory.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

public final class ExternalStorageDirs {
    public static final AtomicLong sequence = new AtomicLong(Long.MIN_VALUE);

    public static File getCacheDir(Context context) {
        // Fails with NullPointerException on a null context before any path work.
        context.getClass();
        return getExternalSubdir(context, "Cache");
    }

    public static File getExternalSubdir(Context context, String name) {
        // getExternalFilesDir can return null when shared storage is unavailable; File(null, name)
        // then resolves name on its own, relative to the working directory.
        File file = new File(context.getExternalFilesDir(null), name);
        if (!file.exists()) {
            // The mkdirs result is ignored, so callers that need the folder must check it
            // themselves.
            file.mkdirs();
        }
        return file;
    }

    public static File getNestedSubdir(Context context, String name, String childName) {
        // Only the nested child is checked, and mkdirs also creates the middle folder when it is
        // missing.
        File file = new File(context.getExternalFilesDir(null), name);
        File child = new File(file, childName);
        if (!child.exists()) {
            child.mkdirs();
        }
        return child;
    }

    public static File getPicturesSubdir(Context context, String name) {
        context.getClass();
        String picturesDirectory = Environment.DIRECTORY_PICTURES;
        picturesDirectory.getClass();
        File file = new File(context.getExternalFilesDir(picturesDirectory), name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Makes sure the directory that captured photos go to exists; false when it can't be made.
     */
    public static boolean ensureCaptureStorage(Context context) {
        return getPicturesSubdir(context, "Captures").isDirectory();
    }
}
