/*
 * A private suspending activity extension that passes the recording and the force flag to the view
 * model's downloadFile.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity

/**
 * 请求导入
 */
private suspend fun CardRecordingDataActivity.requestImport(recording: CardRecording, force: Boolean) {

    viewModel.downloadFile(recording, force)
}
