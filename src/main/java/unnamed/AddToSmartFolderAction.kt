/*
 * Passes the current folder's id to the model's addTagToTopic, and does nothing unless the list
 * source is a folder.
 */
package unnamed

import android.content.Context

class AddToSmartFolderAction(
    private val model: NoteViewModel2,
    private val context: Context,
) {

    suspend fun run() {
        val folder = model.listSource.value
        if(folder is ListItem.Folder){
            model.addTagToTopic(context, folder.id)
        }
    }

}
