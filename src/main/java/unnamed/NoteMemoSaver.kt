/*
 * Stores a memo note of type "text" through the folder source, keyed by the page item's id.
 */
package unnamed

import android.content.Context

class NoteMemoSaver (    private val viewModel: SearchViewModel2,
private val context: Context, private val recentItem: ShellEchoPageItem, private val content: String,
private val media: String)  {
     /**
      * The note spans from the item's creation time to its last edit time.
      */
     suspend fun run() {
         viewModel.folderSource.createNote(context, "memo", recentItem.id,
                "text", content,
                media,
                startTime = recentItem.createdTime, endTime = recentItem.editedTime)
    }
}
