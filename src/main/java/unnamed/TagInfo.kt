/*
 * Gson model of a tag with count and note ids from "note_ids".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TagInfo(
    var tag: String = "",
    var num: Int = 0,
    @SerializedName("note_ids") var noteIds: List<String> = emptyList()
)
