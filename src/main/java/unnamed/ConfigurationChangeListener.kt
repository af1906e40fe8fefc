/*
 * Sends Unit through the producer scope on each configuration change using trySend, which does not
 * suspend; low-memory callbacks do nothing.
 */
package unnamed

import android.content.ComponentCallbacks
import android.content.res.Configuration
import kotlinx.coroutines.channels.ProducerScope

class ConfigurationChangeListener(
    private val producerScope: ProducerScope<Unit>,
) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        producerScope.trySend(Unit)
    }

    override fun onLowMemory() {
        // 不需要处理
    }
}
