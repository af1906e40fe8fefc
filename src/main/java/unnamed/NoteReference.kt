/*
 * Parcelable sealed base for note references, each exposing an optional note id.
 */
package unnamed

import android.os.Parcelable

sealed class NoteReference(open val noteId: String?) : Parcelable
