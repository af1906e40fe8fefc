package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether the user has agreed to the privacy policy, kept in the app's preferences. */
object PrivacyConsent {
    val agreedKey = booleanPreferencesKey("privacy_agreed")

    /** Emits the stored answer, null until the user has given one. */
    fun consentFlow(context: Context): Flow<Boolean?> =
        MediaFiles.getDataStore2(context).data.map { it[agreedKey] }
}
