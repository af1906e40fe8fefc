/*
 * Reloads a quick-open widget's configuration. It reads options from the activity's model through
 * launchLoad, rebuilds the model for the GlanceId on the IO dispatcher, and pairs the two results.
 */
package unnamed

import androidx.glance.GlanceId
import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WidgetConfigReloadJob(
    val activity: QuickOpenWidgetConfigActivity,
    val navigator: GlanceId
) {


    suspend fun run(): QuickOpenConfigModel? {
        val defaultTag1 = activity.lazyModel.value.launchLoad().options
        val repository = activity.lazyModel.value
        val tagUpdate = withContext(Dispatchers.IO) {
            buildQuickOpenModelSuspend(repository, navigator)
        }

        // If the loaded options and the rebuilt model have different uids, the result is null
        // rather than a mismatched pair.
        return if (defaultTag1.uid == tagUpdate.uid) {
            QuickOpenConfigModel(defaultTag1, tagUpdate)
        } else {
            null
        }
    }

}
