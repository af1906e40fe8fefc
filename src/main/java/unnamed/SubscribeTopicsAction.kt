/*
 * Waits one minute, then sets three fixed push tags on the subscriber.
 */
package unnamed

import kotlinx.coroutines.delay

class SubscribeTopicsAction(private val subscriber: PushTagSetter) {
    suspend fun execute() {
        delay(60_000)
        subscriber.setTags(listOf("all", "cn", "cn_android"))
    }
}
