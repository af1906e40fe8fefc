/*
 * Watches the stored user profile and stops voice work whenever the account check fails. `run`
 * hands each profile emission to AccountStateCollector, which returns early if `verifyAuth`
 * passes. Otherwise it cancels the manager's jobs, ends a CHAT-owned session by its id, and clears
 * live delivery and the session under the manager's lock.
 */
package com.lorleto.prirelia.common.ui.voice

import android.content.Context
import unnamed.ChatMode
import kotlinx.coroutines.flow.FlowCollector
import unnamed.UserProfile
import unnamed.VoiceChatTarget
import unnamed.getPreferences

class WatchAccountCollector(
    private val context: Context,
    private val accountChecker: VoiceChatTarget,
) {
    class AccountStateCollector(
        private val accountChecker: VoiceChatTarget,
        private val context: Context,
    ) : FlowCollector<UserProfile?> {
        // Once the account check fails, cancel any chat voice session and reset the manager.
        override suspend fun emit(value: UserProfile?) {
            // Runs on every emission, including a null profile.
            if (accountChecker.verifyAuth(context)) return
            VoiceSessionManager.cancelJobs()
            val currentState = VoiceSessionManager.mutableState.value
            // Sessions owned by other modes are not cancelled, but the reset below still runs for
            // them.
            if (getOwner(currentState) == ChatMode.CHAT) {
                getSessionId(currentState)?.let { sessionId ->
                    VoiceSessionManager.cancelSession(context, ChatMode.CHAT, sessionId)
                }
            }
            synchronized(VoiceSessionManager.lock) {
                VoiceSessionManager.liveDelivery = null
                VoiceSessionManager.resetSession()
            }
        }
    }

    suspend fun run() {
        // Suspends for as long as the profile flow keeps emitting.
        context.getPreferences().profileFlow.collect(AccountStateCollector(accountChecker, context))
    }
}
