/*
 * Bundles a settings state, two speaker configs, voice and TTS configs and an enabled flag into
 * one value, with equality and hashing written by hand over all six fields.
 */
package unnamed

/**
 * speakerConfigCopy defaults to the speakerConfig argument, so the two start equal unless a caller
 * passes a separate config.
 */
class ChatSettings(
    val settingsState: SettingsState = SettingsState.Default,
    val speakerConfig: SpeakerConfig = SpeakerConfig.Default,
    val speakerConfigCopy: SpeakerConfig = speakerConfig,
    val voiceConfig: VoiceConfig = VoiceConfig.Default,
    val ttsConfig: TtsConfig = TtsConfig.Default,
    val enabled: Boolean = true,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ChatSettings
        return settingsState == other.settingsState &&
            speakerConfig == other.speakerConfig &&
            speakerConfigCopy == other.speakerConfigCopy &&
            voiceConfig == other.voiceConfig &&
            ttsConfig == other.ttsConfig &&
            enabled == other.enabled
    }

    /**
     * Folds the same six fields in the same order as equals, using the 31 multiplier, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = settingsState.hashCode()
        result = 31 * result + speakerConfig.hashCode()
        result = 31 * result + speakerConfigCopy.hashCode()
        result = 31 * result + voiceConfig.hashCode()
        result = 31 * result + ttsConfig.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
