/*
 * Starts record and polls it with non-blocking reads until one returns a positive, even number of
 * bytes, then returns a copy of exactly those bytes. It returns null in three cases: recording did
 * not start, all 75 attempts are used up, or a read fails and the failure call returns. Between
 * empty reads it suspends for 20 ms. The buffer, recorder, limit and loop index are saved in
 * fields so that the loop resumes at the next index.
 */
package unnamed

import android.media.AudioRecord
import java.util.Arrays
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.lorleto.prirelia.common.widget.audio.recorder.SwitchablePhoneRecorder\$switchTo\$firstFrame\$1", f = "SwitchablePhoneRecorder.kt", l = [168], m = "invokeSuspend", v = 1)
class FirstFrameContinuation(
    val record: AudioRecord,
    val owner: SwitchablePhoneRecorder,
    continuation: CoroutineContinuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * These fields hold loop state across each 20 ms suspension. They are written just before
     * label is set to 1 and read back in the label 1 branch.
     */
    var buffer: ByteArray? = null
    var recorder: AudioRecord? = null
    var frameCount: Int = 0
    var index: Int = 0
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return FirstFrameContinuation(record, owner, completion) as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as CoroutineContinuation<*>) as FirstFrameContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val bytes: ByteArray
        val maxFrames: Int
        val cursor: Int
        val target: AudioRecord

        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                target = record
                target.startRecording()
                // If the recorder is not in the recording state right after startRecording, no
                // frame is attempted and null is returned.
                if (target.recordingState != AudioRecord.RECORDSTATE_RECORDING) return null

                // The buffer is sized by owner.frameBytes and reused for every read. Only the copy
                // returned at the end is handed out.
                bytes = ByteArray(owner.frameBytes)
                // Bounds the wait. At 75 attempts spaced 20 ms apart, the delays total about 1.5 s
                // before null is returned.
                maxFrames = 75
                cursor = 0
            }
            1 -> {
                val resumedAt = index
                maxFrames = frameCount
                target = recorder!!
                bytes = buffer!!
                ResultKt.throwOnFailure(result)
                // Resumes at the attempt after the one that suspended. For example, a suspension
                // saved at index 4 continues with attempt 5.
                cursor = resumedAt + 1
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Poll without blocking until a non-empty frame of whole 16-bit samples arrives
        for (i in cursor until maxFrames) {
            val readResult = target.read(bytes, 0, bytes.size, AudioRecord.READ_NON_BLOCKING)
            if (readResult < 0) {
                Failures.illegalState(TextConcat.append(readResult, "Target read failed: "))
                break
            }

            // Odd counts are treated like empty reads and retried, so the returned data always
            // holds whole 16-bit samples. For example, a read of 3 bytes is retried, while a read
            // of 640 bytes returns a 640-byte copy.
            if (readResult > 0 && readResult % 2 == 0) {
                return Arrays.copyOf(bytes, readResult)
            }

            buffer = bytes
            recorder = target
            frameCount = maxFrames
            index = i
            label = 1
            // The delay also runs after the last attempt. The loop then ends and returns null.
            val res = CoroutineDelay.delayMillis(20L, this)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (res === suspended) return suspended
        }
        return null
    }
}
