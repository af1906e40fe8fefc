package unnamed

/** Serialized data of one card draft file. */
internal data class CardDraftFile(
    @z8t("sn") val sn: Int = 0,
    @z8t("name") val name: String = "",
    @z8t("offset_ms") val offsetMs: Long = 0,
    @z8t("pcm") val pcm: String? = null,
    @z8t("continuations") val continuations: List<String> = emptyList(),
    @z8t("sample_rate") val sampleRate: Int = 16000,
    @z8t("channels") val channels: Int = 2,
    @z8t("complete") val complete: Boolean = false,
    @z8t("imported") val imported: Boolean = false,
    @z8t("markers") val markers: List<AudioMarker> = emptyList(),
)
