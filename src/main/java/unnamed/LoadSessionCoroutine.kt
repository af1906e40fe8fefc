/*
 * A private suspending extension on AskViewModel2 that just delegates to askIfInputPresent.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

/**
 * 加载会话
 */
private suspend fun AskViewModel2.loadSession() {
    askIfInputPresent()
}
