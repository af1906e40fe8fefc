/*
 * Hides the guide by setting its visible state to false, then saves a closed flag under the
 * current user's uid.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class GuideClosedLoader constructor(
    private val guideVisible: MutableState<Boolean>,
    private val context: Context
) {
    suspend fun run() {
        guideVisible.value = false
        val profile = context.getPreferences().currentUser
        val key = profile?.uid ?: ""
        guideClosedPreference.save(context, key, true)
    }
}
