/*
 * Returns the result of the cache store's listSkills called with "explore", 50 and two nulls.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

suspend fun exploreWebClip(chatState: AskViewModel2): Any? {
    return chatState.cacheStore.listSkills("explore", null, 50, null);
}
