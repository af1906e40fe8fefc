/*
 * Starts the local server before each test and stops it after, then reads its streaming endpoints
 * as server-sent events through OkHttp. Each event becomes an AgentSseEnvelope that
 * parseAskAgentStreamEvent turns into a typed event. The stream helper returns only when the
 * stream closes or fails, so each test checks the whole finished stream: the order of event kinds,
 * how deltas join into a reply, and which inputs parse to null.
 */
package com.lorleto.prirelia.common.data.protocols

import com.lorleto.prirelia.AppStart
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AgentSseEnvelope

/** The assistant's stream events, read from the local server and parsed as the app parses them. */
@RunWith(RobolectricTestRunner::class)
class StreamEventParserTest {
    private var server: Process? = null
    private var base = ""

    @Before
    fun startServer() {
        val port = AppStart.appUrlPort()
        server = AppStart.startLocalServer(port)
        // The port comes from the manifest's APP_URL. The trailing slash lets endpoint paths be
        // appended as they are.
        base = "http://127.0.0.1:$port/prirelia/"
    }

    @After
    fun stopServer() {
        server?.apply { destroy(); waitFor() }
    }

    private fun stream(path: String, json: String): List<AgentSseEnvelope> {
        val envelopes = mutableListOf<AgentSseEnvelope>()
        // Closing and failing both count the latch down, so a failed stream returns whatever
        // events arrived. A 30-second wait ends with no error, and a timeout shows up only as a
        // shorter event list in the assertions.
        val closed = CountDownLatch(1)
        val request = Request.Builder().url(base + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        EventSources.createFactory(OkHttpClient()).newEventSource(request, object : EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                envelopes += AgentSseEnvelope(id, type, data)
            }
            override fun onClosed(eventSource: EventSource) = closed.countDown()
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) = closed.countDown()
        })
        closed.await(30, TimeUnit.SECONDS)
        return envelopes
    }

    @Test
    fun agentChatStreamGivesSessionTitleDeltasUsageAndDone() {
        val events = stream("agent/chat/stream", """{"query":"What is on my calendar today"}""")
            .map { parseAskAgentStreamEvent(it)!! }
        // distinct keeps each kind's first appearance, so repeated deltas collapse into one entry
        // and the list checks the order in which the kinds first appear.
        val types = events.map { it.eventType }.distinct()
        assertEquals(listOf(StreamEventType.Session, StreamEventType.Title, StreamEventType.Delta,
            StreamEventType.Usage, StreamEventType.Done), types)
        val session = events.first()
        val done = events.last()
        // The title is expected as the second event, right after the session event.
        assertEquals("What is on my calendar today", events[1].title)
        val reply = events.filter { it.eventType == StreamEventType.Delta }.joinToString("") { it.content!! }
        assertEquals("You asked: What is on my calendar today", reply)
        assertEquals(reply, done.finalReply)
        assertEquals(session.sessionId, done.sessionId)
        assertEquals(session.messageId, done.messageId)
        assertEquals(0.0, events.single { it.eventType == StreamEventType.Usage }.usageCost!!, 0.0)

        // single() requires a blank query to yield exactly one event.
        val error = parseAskAgentStreamEvent(stream("agent/chat/stream", """{"query":" "}""").single())!!
        assertEquals(StreamEventType.Error, error.eventType)
        assertEquals(400, error.errorCode)
        assertEquals("empty query", error.errorMessage)
    }

    @Test
    fun completionChunksGiveDeltasAndTheEndGivesNothing() {
        val envelopes = stream("ai/completions", """{"messages":[{"role":"user","content":"Remind me to call Ana"}]}""")
        assertNull(parseAskAgentStreamEvent(envelopes.last()))
        assertNull(parseAskAgentStreamEvent(" "))
        // The end envelope is dropped first, so the !! requires every other envelope to parse.
        val events = envelopes.dropLast(1).map { parseAskAgentStreamEvent(it)!! }
        assertEquals(StreamEventType.Done, events.last().eventType)
        val deltas = events.dropLast(1)
        assertEquals(setOf(StreamEventType.Delta), deltas.map { it.eventType }.toSet())
        assertEquals("Remind me to call Ana", deltas.joinToString("") { it.content!! })
    }
}
