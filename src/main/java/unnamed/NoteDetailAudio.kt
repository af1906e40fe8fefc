package unnamed

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; audioUpdateDate may be null.
 */
@Parcelize
data class NoteDetailAudio (
    val audioId: String,
    val audioPath: String,
    val audioTitle: String,
    val audioUpdateDate: Date?,
    val audioDuration: Long,
    val isLong: Boolean
) : Parcelable
