/*
 * Carries a note id, its image items and an editable flag through a Parcel. The fields are written
 * and read in one fixed order: id, image count, each image, then the flag as an int.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class NoteDetailImageItems(
    override val noteId: String,
    val images: List<NoteItem>,
    val editable: Boolean
) : NoteReference(noteId = noteId){
    companion object CREATOR : Parcelable.Creator<NoteDetailImageItems> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NoteDetailImageItems {
            val noteId = parcel.readString()!!

            // This count from writeToParcel says how many parcelables follow; a count of 0 gives
            // an empty list.
            val size = parcel.readInt()
            val images = ArrayList<NoteItem?>(size)
            for (i in 0 until size) {
                images.add(parcel.readParcelable<NoteItem>(NoteDetailImageItems::class.java.classLoader))
            }
            val editable = parcel.readInt() != 0
            return NoteDetailImageItems(noteId, images as List<NoteItem>, editable)
        }

        override fun newArray(size: Int): Array<NoteDetailImageItems?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(noteId)
        dest.writeInt(images.size)
        for (image in images) {
            dest.writeParcelable(image, flags)
        }
        // Written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(editable.let { if (it) 1 else 0 })
    }
}
