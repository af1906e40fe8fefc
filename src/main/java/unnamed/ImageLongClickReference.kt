/*
 * A no-argument function reference that calls onLongClick with the captured isMoving flag,
 * selection state and selected image item. It keeps those three values as public fields.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

class ImageLongClickReference(
    val isMoving: Boolean,
    val markers: SelectedState<NoteDetailImageItem>,
    val selectedMarker: NoteDetailImageItem,
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "onLongClick",
    "ImageManagerPage\$lambda\$2\$1\$0\$0\$0\$0\$0\$0\$onLongClick(ZLcom/lorleto/prirelia/common/ui/note/image/SelectedState;Lcom/lorleto/prirelia/common/data/po/NoteDetailImageItem;)V",
    0,
), () -> Unit {
    /**
     * Passes the captured values in constructor order each time it runs and returns Unit.
     */
    override fun invoke() {
        onLongClick(isMoving, markers, selectedMarker)
    }
}
