/*
 * Reads the "enabled" setting from the view model's cache store with a limit of 50.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

suspend fun webClipSkillEnabledCheck(
    viewModel: AskViewModel2,
): Any? {
    val cacheStore = viewModel.cacheStore
    return cacheStore.getSetting("enabled", limit = 50)
}
