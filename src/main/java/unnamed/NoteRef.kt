package unnamed

import com.google.gson.annotations.SerializedName

/** A note by its id and the version the app holds (what a note sync sends, e.g. notes deleted). */
data class NoteRef(
    @SerializedName("note_id") var noteId: String = "",
    @SerializedName("version") var version: Int = 0,
)
