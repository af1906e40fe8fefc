/*
 * Derives two values with ofz.b, stores them in o and p, and then builds two more with ofz.d from
 * d.e() and e.e(). It passes a pfz made from the results to qgd.d.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ZoomableStateUpdater(private val state: sfz) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cur = state
        cur.apply {
            val nextPanVelocity = ofz.b(f.e(), b(), e())
            o = nextPanVelocity
            val nextZoomVelocity = ofz.b(f.e(), a(), d())
            p = nextZoomVelocity
            // The ofz.d calls use the values computed just above, so o and p are set before the
            // pfz is built.
            val offsetFling = ofz.d(cur.d.e(), nextPanVelocity)
            val scaleFling = ofz.d(cur.e.e(), nextZoomVelocity)
            qgd.d(pfz(cur, offsetFling, scaleFling, null))
        }
    }
}
