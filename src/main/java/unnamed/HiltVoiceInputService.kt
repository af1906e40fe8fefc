package unnamed

import android.app.Service
import com.lorleto.prirelia.common.ui.voice.VoiceInputService
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * Hilt's base of VoiceInputService (the generated base the first commit lacks; written as the
 * todo reminder's base is): on create, before the service's own, the application's component fills
 * the service's injected field, the recording source.
 */
abstract class HiltVoiceInputService : Service() {
    override fun onCreate() {
        (BroadcastReceiverComponentManager.generatedComponent(applicationContext) as ComponentBase)
            .injectVoiceInputService(this as VoiceInputService)
        super.onCreate()
    }
}
