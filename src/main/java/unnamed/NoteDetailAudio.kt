/*
 * Holds one audio attachment's id, path, title, optional update date, duration and long flag. It
 * moves these across a Parcel by hand. writeToParcel writes the fields, and CREATOR reads them
 * back in exactly the same sequence, so any field change must update both together.
 */
package unnamed

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoteDetailAudio (
    val audioId: String,
    val audioPath: String,
    val audioTitle: String,
    val audioUpdateDate: Date?,
    val audioDuration: Long,
    val isLong: Boolean
) : Parcelable {
    // Written by hand in the order the @Parcelize plugin (not applied in this build) would write.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(audioId)
        parcel.writeString(audioPath)
        parcel.writeString(audioTitle)
        // A null date is written as a null serializable and read back as null.
        parcel.writeSerializable(audioUpdateDate)
        parcel.writeLong(audioDuration)
        // The boolean is stored as an int; the reader treats any nonzero value as true.
        parcel.writeInt(if (isLong) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteDetailAudio> = object : Parcelable.Creator<NoteDetailAudio> {
            // The three strings are asserted non-null, so a parcel holding a null string throws
            // here.
            override fun createFromParcel(parcel: android.os.Parcel) = NoteDetailAudio(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readSerializable() as Date?, parcel.readLong(), parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<NoteDetailAudio?> = arrayOfNulls(size)
        }
    }
}
