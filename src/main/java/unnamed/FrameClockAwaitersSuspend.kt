/*
 * Waits for a frame and then records its time. If nextFrame is behind lastFrame, it sleeps for the
 * gap and reads a fresh time. Otherwise it yields and uses frameTimeNanos.
 */
package unnamed

import androidx.glance.session.InteractiveFrameClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

suspend fun InteractiveFrameClock.frameClockAwaitersSuspend(
     nextFrame: Ref.LongRef,
     lastFrame: Ref.LongRef,
     frameTimeNanos: Long
) {
     if (nextFrame.element < lastFrame.element) {
          // Dividing by 1_000_000 turns nanoseconds into milliseconds, so a 16_000_000 gap delays
          // 16 ms.
          delay((lastFrame.element - nextFrame.element) / 1_000_000)

          val frameTime = (e.invoke() as Number).toLong()
          f.b.b(tu3(frameTime))
          synchronized(g) {
               i = frameTime
          }
     } else {

          yield()

          f.b.b(tu3(frameTimeNanos))
          synchronized(g) {
               i = frameTimeNanos
          }
     }
}
