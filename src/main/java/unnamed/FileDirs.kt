package unnamed

import android.content.Context
import java.io.File

/** Folders the app writes files to before handing them on. */
object FileDirs {
    /** Files to share, under the cache, where the app's FileProvider serves them. */
    fun shareDir(context: Context): File = File(context.cacheDir, "share").apply { mkdirs() }
}
