/*
 * Defines a closed set of note entries (image, audio, link and document), each carrying a creation
 * date and able to be written to and rebuilt from an Android Parcel. Each variant's writeToParcel
 * writes its fields in a fixed order, and its CREATOR reads them back in exactly that order, so
 * the two lists must always change together. Dates travel as Java-serialized objects and booleans
 * as the ints 1 or 0. Required strings are read back with !!, so a null where a non-null value is
 * expected throws instead of producing an item.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Because the class is sealed, a when over NoteItem can be exhaustive across these four nested
 * data classes.
 */
sealed class NoteItem: Parcelable {
    /**
     * Each variant defaults this to Date(), the moment the object is constructed, unless a date is
     * passed in.
     */
    abstract val createDate: Date

    /**
     * The fields id, uri and remark must be supplied, while source defaults to an empty string and
     * remoteUrl and fileId default to null.
     */
    data class ImageItem(
        val id: String,
        val uri: Uri,
        val remark: String = "",
        override val createDate: Date = Date(),
        val source: String = "",
        val remoteUrl: String? = null,

        val fileId: String? = null,
    ): NoteItem() {
        /**
         * Returning 0 declares that the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Prints under the short label Image instead of the class name that the data class default
         * would use.
         */
        override fun toString(): String {
            return "Image(id=$id, uri=$uri, remark=$remark, createDate=$createDate, source=$source, " +
                "remoteUrl=$remoteUrl, fileId=$fileId)"
        }

        /**
         * The write order is id, uri, remark, createDate, source, remoteUrl, fileId, and
         * createFromParcel must read in the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // The Uri is stored as a nested Parcelable, and reading it back uses ImageItem's class
            // loader to resolve its type.
            dest.writeParcelable(uri, flags)
            dest.writeString(remark)
            // readSerializable returns an Object, so the reader casts it back to Date, and a null
            // there makes the cast throw.
            dest.writeSerializable(createDate)
            dest.writeString(source)
            dest.writeString(remoteUrl)
            dest.writeString(fileId)
        }

        companion object CREATOR: Parcelable.Creator<ImageItem> {
            override fun createFromParcel(parcel: Parcel): ImageItem {
                // The arguments are positional and follow constructor order. id, remark and source
                // are asserted non-null, while remoteUrl and fileId may come back null.
                return ImageItem(
                    parcel.readString()!!,
                    parcel.readParcelable(ImageItem::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            /**
             * Required by Parcelable.Creator so that Parcel can allocate typed arrays of this
             * item.
             */
            override fun newArray(size: Int): Array<ImageItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Of these fields, only memoId is nullable.
     */
    data class AudioItem(
        val noteId: String,
        val memoId: String?,
        val title: String,
        val updateDate: Date,
        val duration: Long,
        val analyzed: Boolean,
        override val createDate: Date = Date(),
    ): NoteItem() {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Audio(noteId=$noteId, memoId=$memoId, title=$title, updateDate=$updateDate, " +
                "duration=$duration, analyzed=$analyzed, createDate=$createDate)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(noteId)
            parcel.writeString(memoId)
            parcel.writeString(title)
            parcel.writeSerializable(updateDate)
            parcel.writeLong(duration)
            // Stored as an int, and the reader treats any nonzero value as true.
            parcel.writeInt(if (analyzed) 1 else 0)
            parcel.writeSerializable(createDate)
        }

        companion object CREATOR : Parcelable.Creator<AudioItem> {
            override fun createFromParcel(parcel: Parcel): AudioItem {
                return AudioItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date,
                )
            }

            override fun newArray(size: Int): Array<AudioItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only noteId and isPodcasts are non-null, so a link can arrive with no id, title, description
     * or image.
     */
    data class LinkItem(
        val noteId: String,
        val linkId: String?,
        val title: String?,
        val desc: String?,
        val isPodcasts: Boolean,
        val imageUri: Uri?,
        override val createDate: Date = Date(),
    ): NoteItem() {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Link(noteId=$noteId, linkId=$linkId, title=$title, desc=$desc, isPodcasts=$isPodcasts, " +
                "imageUri=$imageUri, createDate=$createDate)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(noteId)
            parcel.writeString(linkId)
            parcel.writeString(title)
            parcel.writeString(desc)
            parcel.writeInt(if (isPodcasts) 1 else 0)
            // A null imageUri is written as a null marker, and readParcelable then returns null
            // for it.
            parcel.writeParcelable(imageUri, flags)
            parcel.writeSerializable(createDate)
        }

        companion object CREATOR: Parcelable.Creator<LinkItem> {
            override fun createFromParcel(parcel: Parcel): LinkItem {
                return LinkItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readParcelable(LinkItem::class.java.classLoader),
                    parcel.readSerializable() as Date,
                )
            }

            override fun newArray(size: Int): Array<LinkItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The fields name, path, type and locationMetadata default to null, so callers may omit them.
     */
    data class DocumentItem(
        val noteId: String,
        val documentId: String?,
        val title: String?,
        val author: String?,
        val pdfFilePath: String?,

        val name: String? = null,
        val path: String? = null,
        val type: String? = null,
        val locationMetadata: String? = null,

        override val createDate: Date = Date(),
    ): NoteItem() {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Document(noteId=$noteId, documentId=$documentId, title=$title, author=$author, " +
                "pdfFilePath=$pdfFilePath, name=$name, path=$path, type=$type, " +
                "locationMetadata=$locationMetadata, createDate=$createDate)"
        }

        /**
         * Nine strings are written, then the date. Only noteId is required to be non-null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(noteId)
            parcel.writeString(documentId)
            parcel.writeString(title)
            parcel.writeString(author)
            parcel.writeString(pdfFilePath)
            parcel.writeString(name)
            parcel.writeString(path)
            parcel.writeString(type)
            parcel.writeString(locationMetadata)
            parcel.writeSerializable(createDate)
        }

        companion object CREATOR : Parcelable.Creator<DocumentItem> {
            override fun createFromParcel(parcel: Parcel): DocumentItem {
                // The nine string reads are all alike, so if two of the writes were swapped (for
                // example title and author), nothing would throw; the values would simply arrive
                // in the wrong fields.
                return DocumentItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date,
                )
            }

            override fun newArray(size: Int): Array<DocumentItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
