package common

import android.app.Activity
import android.content.Intent
import viewmodel.RestoreAudioViewModel

/**
 * Routes the intent that starts or reaches the launcher: audio handed to the app (viewed or shared)
 * goes to the audio restore list.
 */
object IntentRouter {
    suspend fun handleIntent(activity: Activity, intent: Intent?, viewModel: RestoreAudioViewModel) {
        val uri = when (intent?.action) {
            Intent.ACTION_VIEW -> intent.data
            Intent.ACTION_SEND -> intent.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)
            else -> null
        } ?: return
        if (intent?.type?.startsWith("audio/") == true || activity.contentResolver.getType(uri)?.startsWith("audio/") == true) {
            viewModel.refresh(uri)
        }
    }
}
