/*
 * Prepares the account with the owner and scope read from AccountStores. It then writes the
 * widget's type, card key, owner uid and member ids into its Glance preferences.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences

class TodoWidgetEditorWriter(
    private val account: AccountSession,
    private val context: Context,
    private val data: TodoWidgetSelection,
    private val uid: String?,
) {
    suspend fun write(prefs: MutablePreferences) {
        val session = AccountStores.of(context).owner()
        val token = AccountStores.of(context).scope()
        account.prepare(session, token)
        prefs[TodoWidgetData.typeKey] = data.type.name
        // A null value removes the key, so a value from an earlier configuration is not left
        // behind.
        data.cardKey?.let { prefs[TodoWidgetData.cardKey] = it } ?: prefs.remove(TodoWidgetData.cardKey)
        uid?.let { prefs[TodoWidgetData.ownerKey] = it } ?: prefs.remove(TodoWidgetData.ownerKey)
        prefs[TodoWidgetData.membersKey] = data.memberIds
    }
}
