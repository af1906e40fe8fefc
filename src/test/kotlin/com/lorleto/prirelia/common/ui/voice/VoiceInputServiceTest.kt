package com.lorleto.prirelia.common.ui.voice

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.common.ui.ask.AskActivity
import java.io.File
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import unnamed.AgentTextRequestInput
import unnamed.CachedTokenResolver
import unnamed.ChatMode
import unnamed.ConfigManager
import unnamed.VoiceChatDestination
import unnamed.VoiceChatTarget
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class VoiceInputServiceTest {
    @After
    fun reset() {
        ShadowAudioRecord.clearSource()
        VoiceSessionManager.liveDelivery = null
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("waited for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * A voice session started on the ask page records the microphone in the voice input service;
     * sent, the recording is turned into text by the server, and the text goes to the page's live
     * input (the delivery the page registers for itself and its chat), which asks it in the chat.
     */
    @Test
    fun aSentVoiceSessionIsTurnedIntoTextForItsPage() = sendVoiceSession(toLivePage = true)

    /** With no live input of its page, the text is sent as the chat's agent message to the server. */
    @Test
    fun aSentVoiceSessionIsSentToTheServerAsAChatMessage() = sendVoiceSession(toLivePage = false)

    private fun sendVoiceSession(toLivePage: Boolean) {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val page = Robolectric.buildActivity(AskActivity::class.java).setup()
        try {
            val activity = page.get()
            ConfigManager.getInstance(activity).apply { uid = "user-1"; accessToken = "token-1" }
            val input = AgentTextRequestInput("text", "chat-1", null, emptyList(), emptyList(), emptyList(), null, emptyList(), null, null, null, null, false)
            // The page registered its live input as it was drawn: the session is started for it, or for another page.
            waitUntil("the page's live input") { VoiceSessionManager.liveDelivery != null }
            val live = VoiceSessionManager.liveDelivery!!
            val target = VoiceChatTarget(
                "user-1", CachedTokenResolver("user-1", "token-1", 0L) { 0L },
                if (toLivePage) live.destination else VoiceChatDestination(null, "chat-1"),
                input, true, if (toLivePage) live.token else "another-page", TextFieldValue(""),
            )
            // The microphone hears a second and a half (44100 Hz, mono, 16 bit), then silence.
            val heard = ByteBuffer.allocate(132_300).order(ByteOrder.LITTLE_ENDIAN)
                .apply { repeat(66_150) { putShort(if (it % 2 == 0) 1000 else -1000) } }.array()
            var offset = 0
            var drained = false
            ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                    drained = offset == heard.size
                    val count = minOf(sizeInBytes, heard.size - offset)
                    heard.copyInto(audioData, offsetInBytes, offset, offset + count)
                    offset += count
                    return count
                }
            })

            val sessionId = VoiceSessionManager.startSession(activity, ChatMode.CHAT, target, false)
            val application = shadowOf(activity.application)
            fun nextVoiceIntent(): Intent = generateSequence { application.nextStartedService }
                .first { it.component?.className == VoiceInputService::class.java.name }
            val service = Robolectric.buildService(VoiceInputService::class.java, nextVoiceIntent()).create().startCommand(0, 1)
            waitUntil("the recording") { drained }

            VoiceSessionManager.sendAction(activity, true)
            service.withIntent(nextVoiceIntent()).startCommand(0, 2)
            if (!toLivePage) {
                waitUntil("the session's end") { VoiceSessionManager.state.value == VoiceSessionState.Idle }
                val result = VoiceSessionManager.resultFlow.value!!
                assertEquals("chat-1" to false, result.serverSessionId to result.sendFailed)
                val stored = URL("${getAppUrl(activity)}prirelia/agent/sessions/get").openConnection().run {
                    doOutput = true
                    getOutputStream().use { it.write("{\"session_id\":\"chat-1\"}".toByteArray()) }
                    getInputStream().reader().readText()
                }
                assertTrue(stored, Regex("\"role\":\\s*\"user\".{0,40}\"content\":\\s*\"\\(voice input of [1-9]\\d* bytes\\)\"").containsMatchIn(stored))
                return
            }
            // The server stand-in recognizes no speech: it answers with the recording's size.
            val messages = activity.getViewModel().chatState.messages
            waitUntil("the question asked") { messages.any { Regex("\\(voice input of [1-9]\\d* bytes\\)").matches(it.content) } }
            waitUntil("the answer") { messages.size == 2 && messages[1].content.isNotEmpty() }
            waitUntil("the session's end") { VoiceSessionManager.state.value == VoiceSessionState.Idle }
            assertTrue(sessionId != null && !File(activity.cacheDir, "voice_input_chat.m4a").exists())
        } finally {
            page.pause().stop().destroy()
            server.apply { destroy(); waitFor() }
        }
    }
}
