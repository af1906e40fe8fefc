/*
 * Holds the suspended state of SwitchablePhoneRecorder.switchTo. The label and the nullable fields
 * keep its progress and locals, such as the projection, its callback, the stop flag and the audio
 * record, between suspensions. On resume, invokeSuspend stores the result and re-enters switchTo
 * with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.media.AudioRecord
import android.media.projection.MediaProjection
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SwitchableRecorderSwitchToContinuation(

    val owner: SwitchablePhoneRecorder,

    completion: ContinuationImpl?,

) : ContinuationImpl(completion) {

    var label: Int = 0

    var result: Any? = null

    var stateLabel: Int = 0

    var scope: RecorderSource? = null

    var projection: MediaProjection? = null

    var fallbackRecorder: Function0<*>? = null

    var projectionRef: Ref.ObjectRef<*>? = null

    var projectionCallback: MediaProjection.Callback? = null

    var stopped: AtomicBoolean? = null

    var audioRecord: AudioRecord? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {

        this.result = result

        this.label = label or Int.MIN_VALUE

        return owner.switchTo(null, null, null, this)

    }


}
