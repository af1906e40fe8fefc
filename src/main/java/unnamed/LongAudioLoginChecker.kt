package unnamed

import android.content.Context
import kotlinx.coroutines.flow.first

suspend fun LongAudioLoginChecker(
    context: Context,
    resultState: f4m<Boolean>
) {
    val user = MediaUtilsKt.getPreferences(context).currentUser()
    val uid = user?.uid ?: ""
    val preference = LongAudioComposeKt.guideClosedPreference
    val closed = preference.read(context, uid).first()
    // Null and false are treated alike here, and resultState is only ever set to true.
    if (closed != true) {
        resultState.value = true
    }
}
