/*
 * Turns each image into an attachment holding its id and bitmap, then swaps them into the shared
 * list and updates the attachment state at the given index.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class TranscriptionItemsLoader(
    private val items: java.util.ArrayList<ImageItem>,
    private val itemList: MutableItemList<ImageAttachmentItem>,
    private val attachmentState: AttachmentState,
    private val index: Int,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val transcriptionItems = java.util.ArrayList<ImageAttachmentItem>(
            items.size,
        )
        for (item in items) {
            transcriptionItems.add(
                ImageAttachmentItem(
                    item.id(),
                    item.bitmap(context),
                ),
            )
        }
        // Clearing waits until every bitmap is built, so a failure leaves the old list intact.
        itemList.clear()
        itemList.addAll(transcriptionItems)
        attachmentState.update(index, itemList)
    }
}
