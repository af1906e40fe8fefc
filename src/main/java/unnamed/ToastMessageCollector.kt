/*
 * Shows a toast for each audio file status while the app is in the foreground. Completed and
 * Failed each get their own localized string, and NoNetWork or a null status shows nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ToastMessageCollector(
    private val app: BaseApplication
) : FlowCollector<AudioFileStateHolder.AudioFileStatusResult> {

    override suspend fun emit(result: AudioFileStateHolder.AudioFileStatusResult) {
        // Emissions that arrive in the background are dropped, not saved for later.
        if (!appForegroundState.value) return
        when (result.status) {
            AudioFileStateHolder.AudioFileStatus.Completed -> {
                ToastUtils.show(app, app.getLocalizedString(2132017823))
            }
            AudioFileStateHolder.AudioFileStatus.Failed -> {
                ToastUtils.show(app, app.getLocalizedString(2132017822))
            }
            AudioFileStateHolder.AudioFileStatus.NoNetWork -> {}
            null -> {}
        }
    }
}
