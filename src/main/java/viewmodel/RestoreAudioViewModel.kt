package viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The audio that was handed to the app and waits to be restored into a note.
 */
class RestoreAudioViewModel(application: Application) : AndroidViewModel(application) {
    private val pending = MutableStateFlow<List<Uri>>(emptyList())

    /**
     * Adds the audio when one is given, once; null only refreshes the list.
     */
    fun refresh(audio: Uri?) {
        if (audio != null && audio !in pending.value) {
            pending.value = pending.value + audio
        }
    }
}
