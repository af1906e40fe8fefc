/*
 * Helpers that read and convert VoiceSessionState values. `getOwner` and `getSessionId` pull the
 * shared fields out of any state, returning null for Idle. `toFinalizingState` uses the session id
 * to turn a stop action into a Finalizing state, and `toFailureInfo` turns a Failed state into a
 * RetryStatus.
 */
package com.lorleto.prirelia.common.ui.voice

import unnamed.ChatMode
import unnamed.RetryStatus
import unnamed.VoiceAction

fun VoiceSessionState.toFinalizingState(
    sessionId: String,
    action: VoiceAction,
): VoiceSessionState.Finalizing? {
    // Idle has a null id, so it never matches the non-null sessionId and always yields null here.
    if (getSessionId(this) != sessionId) return null

    // Only a live Starting or Recording session can be finalized: Recording(CHAT, "a", …) with id
    // "a" gives Finalizing(CHAT, "a", shouldSend, preserveAudio), and the same call with id "b"
    // gives null.
    return when (this) {
        is VoiceSessionState.Starting -> VoiceSessionState.Finalizing(owner, sessionId, action.shouldSend, action.preserveAudio)
        is VoiceSessionState.Recording -> VoiceSessionState.Finalizing(owner, sessionId, action.shouldSend, action.preserveAudio)

        is VoiceSessionState.Idle,
        is VoiceSessionState.Finalizing,
        is VoiceSessionState.PendingTranscription,
        is VoiceSessionState.Transcribing,
        is VoiceSessionState.Failed,
            -> null
    }
}

fun VoiceSessionState.Failed.toFailureInfo(): RetryStatus {
    return RetryStatus(
        reason,
        automaticNetworkRetryCount,
    )
}

/**
 * Without an else branch, a new state fails to compile until it is handled here.
 */
fun getOwner(state: VoiceSessionState): ChatMode? {
    return when (state) {
        VoiceSessionState.Idle -> null
        is VoiceSessionState.Starting -> state.owner
        is VoiceSessionState.Recording -> state.owner
        is VoiceSessionState.Finalizing -> state.owner
        is VoiceSessionState.PendingTranscription -> state.owner
        is VoiceSessionState.Transcribing -> state.owner
        is VoiceSessionState.Failed -> state.owner
    }
}

fun getSessionId(state: VoiceSessionState): String? {
    // The else branch covers Idle and would also return null for any state added later.
    return when (state) {
        is VoiceSessionState.Starting -> state.sessionId
        is VoiceSessionState.Recording -> state.sessionId
        is VoiceSessionState.Finalizing -> state.sessionId
        is VoiceSessionState.PendingTranscription -> state.sessionId
        is VoiceSessionState.Transcribing -> state.sessionId
        is VoiceSessionState.Failed -> state.sessionId
        else -> null
    }
}
