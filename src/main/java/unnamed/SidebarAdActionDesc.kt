/*
 * Holds a sidebar ad's text, text colour and background colour as strings that default to empty;
 * Gson reads it through SidebarAdActionDescDeserializer, and each field's @SerializedName accepts
 * a snake_case key with a camelCase alternate.
 */
package unnamed

import com.lorleto.prirelia.common.data.protocols.SidebarAdActionDescDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * 广告描述
 */
@JsonAdapter(SidebarAdActionDescDeserializer::class)
data class SidebarAdActionDesc(
    @SerializedName(value = "font_text", alternate = ["fontText"])
    var fontText: String = "",
    /**
     * 字体颜色
     */
    @SerializedName(value = "font_color", alternate = ["fontColor"])
    var fontColor: String = "",
    /**
     * 背景色
     */
    @SerializedName(value = "background_color", alternate = ["backgroundColor"])
    var backgroundColor: String = ""
) {
    /**
     * Equal only when all three strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SidebarAdActionDesc) return false

        if (fontText != other.fontText) return false
        if (fontColor != other.fontColor) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes with factor 31 as (h1 * 31 + h2) * 31 + h3, wrapping on Int
        // overflow, consistent with equals.
        var n = fontText.hashCode()
        n = 31 * n + fontColor.hashCode()
        n = 31 * n + backgroundColor.hashCode()
        return n
    }

    override fun toString(): String =
        "SidebarAdActionDesc(fontText=$fontText, fontColor=$fontColor, backgroundColor=$backgroundColor)"

}
