/*
 * Rebuilds the image pager's item list from the attachments and scrolls to the item whose id
 * matches label. Each attachment adds its extraState value if set, otherwise its uri. Attachments
 * with neither are skipped.
 */
package com.lorleto.prirelia.common.ui.ask

import android.net.Uri

import androidx.compose.runtime.snapshots.SnapshotStateList

import unnamed.ImagePagerState
import unnamed.NoteItem

internal class AskSelectedItemRowCoroutine(
    private val items: SnapshotStateList<NoteItem.ImageItem>,
    private val attachments: List<AskAttachment.ImageAttachment>,
    private val pager: ImagePagerState,
    private val label: String
) {
    suspend fun run() {
        items.clear()

        attachments.forEach {
            val uri: Uri = it.extraState.value ?: it.uri ?: return@forEach
            items.add(NoteItem.ImageItem(it.requestId, uri))
        }

        // If no id equals label, indexOfFirst gives -1 and the pager falls back to index 0. For
        // example, ids [a, b] with label "b" give index 1.
        val startIndex = items
            .indexOfFirst { it.id == label }
            .takeIf { it >= 0 }
            ?: 0

        pager.scrollToIndex(startIndex)
    }
}
