/*
 * Resolves the audio summary card id: a saved template setting wins, otherwise the default card
 * from the stored scene card configs.
 */
package unnamed

import android.content.Context

object AudioSummaryCards {
    private fun getAudioSummaryDefaultCardId(context: Context): String? {
        val cards = getPreferences(context).sceneCardConfigs.load() ?: return null
        return cards.firstOrNull { it.scene == CardScene.AudioSummary.value }?.defaultCardId
    }

    fun getAudioSummarySaveCardId(context: Context): String? {
        val saved = ConfigManager.getInstance(context).getSettingString(SettingKey.LONG_AUDIO_SUMMARY_TEMPLATE_ID, "")
        // An empty saved setting falls back to the scene configs. The result is null when no
        // configs are stored or none has the AudioSummary scene.
        return if (saved.length > 0) {
            saved
        } else {
            getAudioSummaryDefaultCardId(context)
        }
    }
}
