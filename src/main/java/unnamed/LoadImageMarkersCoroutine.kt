/*
 * Rebuilds the markers list from the image attachments in items, then moves selection to the
 * position of selectedId. Every selection on sheetState is cleared first. The body runs in one
 * step up to the xkx.j call and returns Unit when that call completes, or after it resumes at
 * label 1.
 */
package unnamed

import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.runtime.snapshots.SnapshotStateList

@DebugMetadata(
    c = "com.lorleto.prirelia.common.ui.note.add.audio.AddAudioSheetUIKt\$AddMarkerActionSheet\$1\$2\$1\$3\$1\$1\$2\$1\$1\$1\$1\$1\$1\$1",
    f = "AddAudioSheetUI.kt",
    l = [1023],
    m = "invokeSuspend",
    v = 1
)
class LoadImageMarkersCoroutine(
    val sheetState: ItemSelectionState,
    val items: SnapshotStateList<NoteItem>,
    val markers: SnapshotStateList<PreviewItem.ImageItem>,
    val selection: ytp,
    val selectedId: String,
    continuation: Continuation<in LoadImageMarkersCoroutine>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadImageMarkersCoroutine(
            sheetState, items, markers, selection, selectedId,
            completion as Continuation<in LoadImageMarkersCoroutine>
        ) as Continuation<Unit>
    }

    override fun invoke(cl: Any?, cl2: Any?): Any? {
        return (this.create(cl, cl2 as Continuation<*>) as LoadImageMarkersCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label == 0) {
            ResultKt.b(result)

            this.sheetState.setAllSelected(false)

            // Filter to image attachments only (type == IMAGE)
            val imageItems = ArrayList<NoteItem>()
            val iterator = this.items.listIterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.type == AttachmentKind.IMAGE) {
                    imageItems.add(item)
                }
            }

            // Map to ImageItem objects
            val mappedItems = ArrayList<PreviewItem.ImageItem>(ebc.n(imageItems, 10))
            for (item in imageItems) {
                // Each image attachment becomes an ImageItem with the same id and a file Uri built
                // from localPath; the order follows items.
                mappedItems.add(
                    PreviewItem.ImageItem(
                        item.id,
                        Uri.fromFile(File(item.localPath)),
                        null, null, null, null, null,
                        124,
                        null
                    )
                )
            }

            // Clearing and refilling replaces the whole marker list with the mapped items in their
            // original order.
            this.markers.clear()
            this.markers.addAll(mappedItems)

            // Index of the first item whose id is selectedId, or -1
            var targetIndex = 0
            val itemIterator = mappedItems.iterator()
            while (true) {
                if (!itemIterator.hasNext()) {
                    // Example: with mapped ids [a, b, c] and selectedId b the search stops at
                    // index 1; with selectedId d the iterator runs out, and the -1 is still passed
                    // to xkx.j.
                    targetIndex = -1
                    break
                }
                if (itemIterator.next().id == this.selectedId) {
                    break
                }
                targetIndex++
            }

            // label is set to 1 before calling xkx.j, so a resume after suspension skips the
            // rebuild and just returns Unit.
            this.label = 1
            val r = xkx.j(selection, targetIndex, this)
            if (r === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        } else {
            // Any label other than 0 or 1 means a resume without invoke; it is logged through
            // Logger4.fail and null is returned.
            if (label != 1) {
                Logger4.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.b(result)
        }
        return Unit
    }
}
