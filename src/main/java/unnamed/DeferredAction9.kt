/*
 * Runs one of two deferred jobs chosen by kind, casting target to match.
 */
package unnamed

import android.content.Context
import android.media.MediaCodec
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity
import kotlin.jvm.internal.Ref

class DeferredAction9(val target: Any?, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // If the Ref holds null, nothing is stopped.
            0 -> (target as Ref.ObjectRef<MediaCodec?>).element?.stop()
            else -> ActivityLauncher.launch(target as Context, RingConnectActivity::class.java)
        }
    }
}
