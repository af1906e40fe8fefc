/*
 * Models one voice session as a closed set of states, from Idle through Starting, Recording and
 * Finalizing to PendingTranscription, Transcribing or Failed. Every state except Idle carries the
 * owning chat mode and a session id, so helpers can match a state to the session it belongs to.
 * The sealed interface lets callers use exhaustive `when` checks over these states.
 */
package com.lorleto.prirelia.common.ui.voice

import unnamed.ChatMode
import unnamed.FailureReason
import unnamed.AudioFiles

sealed interface VoiceSessionState {
    data object Idle : VoiceSessionState

    data class Starting(
        val owner: ChatMode,
        val sessionId: String,
    ) : VoiceSessionState

    /**
     * Duration, level and samples exist only here and are dropped when recording turns into
     * Finalizing.
     */
    data class Recording(
        val owner: ChatMode,
        val sessionId: String,
        val durationMs: Long,
        val level: Float,
        val samples: List<Float>,
    ) : VoiceSessionState

    /**
     * Holds the stop action's choices but no audio files; the transcription states after it carry
     * non-null files.
     */
    data class Finalizing(
        val owner: ChatMode,
        val sessionId: String,
        val shouldSend: Boolean,
        val preserveAudio: Boolean,
    ) : VoiceSessionState

    data class PendingTranscription(
        val owner: ChatMode,
        val sessionId: String,
        val files: AudioFiles,
        val durationMs: Long,
        val shouldSend: Boolean,
    ) : VoiceSessionState

    data class Transcribing(
        val owner: ChatMode,
        val sessionId: String,
        val files: AudioFiles,
        val durationMs: Long,
        val shouldSend: Boolean,
        val automaticNetworkRetryCount: Int,
    ) : VoiceSessionState {
        /** A transcription the network's return started again (the service's notification says so). */
        val isRetry: Boolean get() = automaticNetworkRetryCount > 0
    }

    /**
     * Unlike the transcription states, files may be null here, and the retry count defaults to 0
     * when not given.
     */
    data class Failed(
        val owner: ChatMode,
        val sessionId: String,
        val files: AudioFiles?,
        val durationMs: Long,
        val reason: FailureReason,
        val automaticNetworkRetryCount: Int = 0,
    ) : VoiceSessionState
}
