/*
 * When run is called, it hands the stored context to showExportDialog.
 */
package unnamed

import android.content.Context

class CacheClearTask(private val context: Context) {

  suspend fun run() {
    showExportDialog(context)
  }
}
