package unnamed

import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity

private class WidgetConfigReloadJob(
    val activity: QuickOpenWidgetConfigActivity,
    val navigator: CalendarNavigator
) {


    suspend fun run(): QuickOpenConfigModel? {
        val defaultTag1 = (activity.lazyModel.value as TagRepository).launchLoad()
        val repository = activity.lazyModel.value as TagRepository
        // The widget config is loaded on the IO dispatcher.
        val tagUpdate = withContext(IoDispatcher.instance) {
            repository.loadWidgetConfig(navigator)
        }

        // A model is returned only when both loads report the same uid; otherwise the result is
        // null.
        return if (defaultTag1.uid == tagUpdate.uid) {
            QuickOpenConfigModel(defaultTag1, tagUpdate)
        } else {
            null
        }
    }

}
