/*
 * A zero-argument callable that passes its captured selected flag, selection state and image item
 * to markAndSelect and returns Unit; the superclass arguments carry the reference name and JVM
 * signature.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

class ImageLongClickHandler(
    val selected: Boolean,
    val selectedState: SelectedState<NoteDetailImageItem>,
    val imageItem: NoteDetailImageItem
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "onLongClick",
    "ImageManagerPage\$lambda\$2\$1\$0\$0\$0\$0\$0\$0\$onLongClick(ZLcom/lorleto/prirelia/common/ui/note/image/SelectedState;Lcom/lorleto/prirelia/common/data/po/NoteDetailImageItem;)V",
    0
), Function0<Any?> {

    override fun invoke(): Any? {
        markAndSelect(selected, selectedState, imageItem)
        return Unit
    }
}
