/*
 * Sends Unit into the producer's channel every periodMillis, starting after one full period, until
 * the coroutine is cancelled.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

suspend fun ProducerScope<Unit>.fixedPeriodTicker(periodMillis: Long) {
    delay(periodMillis)
    while (true) {
        channel.send(Unit)
        delay(periodMillis)
    }
}
