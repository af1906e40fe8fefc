/*
 * Holds a note's smart card data plus Compose state for generation progress, content and prompt,
 * and parcels it by hand. writeToParcel and SmartCardCreator must read and write the fields in the
 * same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.mutableStateOf
import java.util.Date

data class NoteDetailSmartCardMarkdown(override val noteId: String, var chatId: String, val sessionId: String, val title: String, val role: String, val cardType: String, val chatState: Int?, val updateTime: Date?) : NoteReference(noteId) {
    val generating = mutableStateOf(false)
    val content = mutableStateOf("")
    val prompt = mutableStateOf("")
    fun isFailed(): Boolean {
        // ssm is true when updateTime is more than 300000 ms (5 minutes) in the past; a null
        // updateTime gives an age of zero, so it is never stale.
        val ssm = (System.currentTimeMillis() - (updateTime?.time?: System.currentTimeMillis())) > 5 * 60 * 1000
        // For example, chatState 2 last updated 6 minutes ago counts as failed, while 4 minutes
        // ago does not; -1 and -2 fail regardless of time.
        return  chatState == -1 || chatState == -2 || (chatState == 2 && ssm)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(noteId)
        parcel.writeString(chatId)
        parcel.writeString(sessionId)
        parcel.writeString(title)
        parcel.writeString(role)
        parcel.writeString(cardType)
        // A nullable Int is written as a flag (0 for null, 1 for present), followed by the value
        // only when it is present; createFromParcel reads the flag first.
        if (chatState == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(chatState)
        }
        parcel.writeSerializable(updateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteDetailSmartCardMarkdown> = SmartCardCreator()
    }

    class SmartCardCreator : Parcelable.Creator<NoteDetailSmartCardMarkdown> {
        /**
         * generating, content and prompt are not parcelled, so a recreated instance starts with
         * false and empty strings.
         */
        override fun createFromParcel(parcel: Parcel): NoteDetailSmartCardMarkdown = NoteDetailSmartCardMarkdown(
            noteId = parcel.readString()!!,
            chatId = parcel.readString()!!,
            sessionId = parcel.readString()!!,
            title = parcel.readString()!!,
            role = parcel.readString()!!,
            cardType = parcel.readString()!!,
            chatState = if (parcel.readInt() == 0) null else parcel.readInt(),
            updateTime = parcel.readSerializable() as Date?,
        )

        override fun newArray(size: Int): Array<NoteDetailSmartCardMarkdown?> = arrayOfNulls(size)
    }
}
