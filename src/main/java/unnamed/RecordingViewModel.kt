package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/** The recordings side of the ring's screens: the ring manager and the record of files downloaded from rings. */
class RecordingViewModel(application: Application) : AndroidViewModel(application) {
    val deviceManager = RingDeviceManagerHolder.getInstance(application)
    val downloadCache = DownloadCache(application)

    /** The names of the files downloaded from each ring, so that a ring's file is fetched once. */
    class DownloadCache(context: Context) {
        private val prefs = context.getSharedPreferences("ring_downloads", Context.MODE_PRIVATE)

        fun clear(deviceId: String, device: RingClientHolder?) {
            prefs.edit().remove(deviceId).apply()
        }
    }
}
