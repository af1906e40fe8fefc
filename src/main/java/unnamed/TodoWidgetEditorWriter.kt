package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences

class TodoWidgetEditorWriter(
    private val account: UserAccount,
    private val context: Context,
    private val data: TodoWidgetSelection,
    private val uid: String?,
) {
    /**
     * This runs inside the widget state edit. The account's session is refreshed before any widget
     * keys are written.
     */
    suspend fun write(prefs: MutablePreferences) {
        val session = UserSessionManager.getInstance(context).uid()
        val token = UserSessionManager.getInstance(context).getAccessToken()
        account.updateSession(session, token)
        prefs[PreferencesKey.type] = data.type.name
        // A null card key or uid removes the stored key, so no value from an earlier save is left
        // behind.
        data.cardKey?.let { prefs[PreferencesKey.cardKey] = it } ?: prefs.remove(PreferencesKey.cardKey)
        uid?.let { prefs[PreferencesKey.ownerKey] = it } ?: prefs.remove(PreferencesKey.ownerKey)
        prefs[PreferencesKey.membersKey] = data.memberIds
    }
}
