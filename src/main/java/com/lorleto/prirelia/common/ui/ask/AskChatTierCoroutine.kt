/*
 * For a known user while nothing is sending, steps the chat tier down from Max to Instant and
 * stores "lite" in the data store.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.ConfigManager
import unnamed.UserProfile2
import unnamed.dataStore
import unnamed.putString
import androidx.compose.runtime.MutableState

class AskChatTierCoroutine(
    private val isSending: Boolean,
    private val viewModel: AskChatState,
    private val context: Context,
    private val userInfo: MutableState<UserProfile2?>,
) {
    suspend operator fun invoke() {
        if (userInfo.value == null || isSending) return
        // Any tier other than Max leaves both the state and the stored value untouched.
        if (viewModel.loadingState.value == AskModelTier.Max) {
            viewModel.loadingState.value = AskModelTier.Instant

            // The stored tier is kept per user when a user id is known.
            val uid = ConfigManager.getInstance(context).uid()
            // With a null or blank uid every user shares the bare key; uid abc gives
            // ASK_AGENT_CHAT_TIER_abc.
            val key = if (uid.isNullOrBlank()) {
                "ASK_AGENT_CHAT_TIER"
            } else {
                "ASK_AGENT_CHAT_TIER_$uid"
            }

            // The state was already set to Instant before this write suspends.
            context.dataStore.putString(key, "lite")
        }
    }
}
