/*
 * Holds one note's detail for display and carries it between Android components as a Parcelable.
 * The secondary constructor maps the note list's parameter names onto the primary one, and it
 * fails with a NullPointerException when noteId is null. writeToParcel and
 * CREATOR.createFromParcel must handle the seventeen fields in exactly the same order, because a
 * Parcel stores no field names. Adding, removing or reordering a property therefore means changing
 * both methods in step.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The primary noteId is also passed to NoteReference. The data-class equals, hashCode and copy use
 * only these primary-constructor properties.
 */
data class NoteDetailContent2(
    override val noteId: String,
    val memoId: String?,
    val title: String,
    var content: String,
    var createDate: Date,
    var editDate: Date,
    val audioPath: String,
    val audioDuration: Long,
    var tags: List<String>,
    val aiTags: List<String>,
    var backgroundColorString: String,
    val usesLongAudioLayout: Boolean,
    val isEditable: Boolean,
    val isAudioAddNote: Boolean = false,
    val state: Int,
    val text: String,
    val source: String?
) : NoteReference(noteId), Parcelable {

    /**
     * The same content in the form the note's content list (getNoteDetailContentList) builds it:
     * its other names for the audio's path and length, the colour, the long-audio layout, the
     * edit flag and the recording flag.
     */
    constructor(
        noteId: String?, memoId: String?, title: String, content: String, createTime: Date, editTime: Date,
        path: String, duration: Long, tags: List<String>, aiTags: List<String>, color: String,
        isConversation: Boolean, canDelete: Boolean, state: Int, text: String, isRecording: Boolean = false,
        source: String?,
    ) : this(
        noteId!!, memoId, title, content, createTime, editTime, path, duration, tags, aiTags, color,
        isConversation, canDelete, isRecording, state, text, source,
    )

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(noteId)
        parcel.writeString(memoId)
        parcel.writeString(title)
        parcel.writeString(content)
        // Dates travel as Java-serialized objects, and createFromParcel casts them back to Date.
        parcel.writeSerializable(createDate)
        parcel.writeSerializable(editDate)
        parcel.writeString(audioPath)
        parcel.writeLong(audioDuration)
        parcel.writeStringList(tags)
        parcel.writeStringList(aiTags)
        parcel.writeString(backgroundColorString)
        // Booleans are written as 1 or 0 and are read back as true for any non-zero int.
        parcel.writeInt(if (usesLongAudioLayout) 1 else 0)
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeInt(if (isAudioAddNote) 1 else 0)
        parcel.writeInt(state)
        parcel.writeString(text)
        parcel.writeString(source)
    }

    /**
     * Lists all seventeen properties in place of the text the data class would generate.
     */
    override fun toString(): String =
        "NoteDetailContent(noteId=$noteId, memoId=$memoId, title=$title, content=$content, " +
            "createDate=$createDate, editDate=$editDate, audioPath=$audioPath, audioDuration=$audioDuration, " +
            "tags=$tags, aiTags=$aiTags, backgroundColorString=$backgroundColorString, " +
            "usesLongAudioLayout=$usesLongAudioLayout, isEditable=$isEditable, isAudioAddNote=$isAudioAddNote, " +
            "state=$state, text=$text, source=$source)"

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is the name Android's Parcel looks up
         * to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NoteDetailContent2> = object : Parcelable.Creator<NoteDetailContent2> {

            // Reads in the order writeToParcel writes. Each !! throws if the value read back is
            // null, so a parcel written in a different field order either fails here or yields
            // shifted values.
            override fun createFromParcel(parcel: Parcel): NoteDetailContent2 {
                return NoteDetailContent2(
                    noteId = parcel.readString()!!,
                    memoId = parcel.readString(),
                    title = parcel.readString()!!,
                    content = parcel.readString()!!,
                    createDate = parcel.readSerializable() as Date,
                    editDate = parcel.readSerializable() as Date,
                    audioPath = parcel.readString()!!,
                    audioDuration = parcel.readLong(),
                    tags = parcel.createStringArrayList()!!,
                    aiTags = parcel.createStringArrayList()!!,
                    backgroundColorString = parcel.readString()!!,
                    usesLongAudioLayout = parcel.readInt() != 0,
                    isEditable = parcel.readInt() != 0,
                    isAudioAddNote = parcel.readInt() != 0,
                    state = parcel.readInt(),
                    text = parcel.readString()!!,
                    source = parcel.readString()
                )
            }

            // The array starts filled with null, which matches the nullable element type.
            override fun newArray(size: Int): Array<NoteDetailContent2?> = arrayOfNulls(size)
        }
    }
}
