package unnamed

import com.google.gson.annotations.SerializedName

/** Serialized data of one card draft file. */
internal data class CardDraftFile(
    @SerializedName("sn") val sn: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("offset_ms") val offsetMs: Long = 0,
    @SerializedName("pcm") val pcm: String? = null,
    @SerializedName("continuations") val continuations: List<String> = emptyList(),
    @SerializedName("sample_rate") val sampleRate: Int = 16000,
    @SerializedName("channels") val channels: Int = 2,
    @SerializedName("complete") val complete: Boolean = false,
    @SerializedName("imported") val imported: Boolean = false,
    @SerializedName("markers") val markers: List<AudioMarker> = emptyList(),
)
