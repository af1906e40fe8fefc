package helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import java.io.File
import java.util.UUID

object ActivityUtils {
    /**
     * Walks the ContextWrapper chain down to the first Activity. Returns null when the chain ends
     * in a non-Activity context.
     */
    fun findActivity(context: Context): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            val base = current.baseContext
            // A wrapper whose base is itself would loop forever. Stop here instead.
            if (base === current) return null
            current = base
        }
        return current as? Activity
    }

    /**
     * Opens the page in the browser; without an app that can show it nothing opens.
     */
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Whether the activity shows in night mode. */
    fun isNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * A new file of the user's, in their audio folder (the recording service's saved recordings):
     * a UUID without dashes, e.g. 32 hex characters, with the extension [ext].
     */
    fun createUserFile(context: Context, userId: String, ext: String): File {
        val dir = File(File(context.getExternalFilesDir(null), userId), "Audios")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, UUID.randomUUID().toString().replace("-", "") + "." + ext)
    }
}
