/*
 * Supplies the app's cache directory as a no-argument function, creating the directory when it is
 * missing.
 */
package unnamed

import android.content.Context
import java.io.File

private class CacheDirProvider(private val context: Context) : Function0<File?> {
    override fun invoke(): File? {
        BitmapConfigs.supported
        val file = context.cacheDir
        // A null cacheDir is reported through CoroutineErrors.fail, and the function then returns
        // null.
        if (file == null) {
            CoroutineErrors.fail("cacheDir == null")
            return null
        }
        file.mkdirs()
        return file
    }
}
