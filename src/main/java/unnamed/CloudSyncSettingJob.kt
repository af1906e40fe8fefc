/*
 * Uploads the transcription-history-sync setting and checks that the server echoed the same value.
 * It then saves the returned settings locally and, when enabling, starts a history sync on IO. Any
 * failed check or exception emits syncFailed, and busy is cleared in finally on every path,
 * including cancellation.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class CloudSyncSettingJob(
    private val viewModel: VoiceKeyboardSettingsViewModel,
    private val enabled: Boolean,
    private val onResult: CachedTokenResolver,
) {
    suspend fun run() {
        try {
            val appContext = viewModel.application
            val setting = UserSetting(UserSettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED, enabled)
            val response = ApiUtils.requestUploadSettings(
                appContext,
                listOf(setting),
                onResult
            )
            // check throws IllegalStateException, which the catch below turns into a syncFailed
            // emission.
            check(response != null && response.code == ResponseCode.SUCCESS.code)
            onResult.update(viewModel.client.getUserId(), viewModel.client.getToken())
            val payload = ResponseParser.parseData(
                response,
                UserSettingResponse::class.java,
                AppPreferences.getInstance(appContext).userId,
            )
            val savedSettings = payload?.settings
                ?: throw IllegalStateException("Unable to read saved settings")
            val serverValue = savedSettings.firstOrNull { it.key == setting.key }?.value
            // The strict parse matches only "true" or "false". A missing key or any other text
            // fails the check.
            check(serverValue?.toBooleanStrictOrNull() == enabled)
            check(viewModel.client.saveSettings(onResult, savedSettings))
            if (enabled) {
                // This is launched in viewModelScope rather than awaited, so the sync outlives
                // this job and its failures never reach syncFailed.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    CloudSyncSaveJob(appContext, onResult).run()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (cause: Exception) {
            viewModel.syncFailed.emit(Unit)
        } finally {
            viewModel.busy.value = false
        }
    }
}
