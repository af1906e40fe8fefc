package unnamed

import com.google.gson.annotations.SerializedName

/** 转写历史写接口的响应。 */
data class TranscriptionHistoryWriteResult(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("result")
    val result: String = "",

    @SerializedName("reason")
    val reason: String? = null,

    /** 服务端返回的当前记录。 */
    @SerializedName("current")
    val current: TranscriptionHistoryRecord? = null
)
