package com.lorleto.prirelia.common.data.sync.v2

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DocumentItem
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NoteDataConverterTest {
    /**
     * A note as the server sends it becomes a record (epoch times as dates, the agent session
     * filling a chat's empty session, one image per id), and going back it keeps the server's
     * image_list of an item, sends "" for no parent, a local document as a location, and no agent
     * session as session_id.
     */
    @Test
    fun aServerNoteRoundTripsThroughTheRecord() {
        val json = JsonParser.parseString(
            """{"id":"n1","uid":"u1","type":"note","title":"t","created_at":1700000000000,
              "chat_list":[{"id":"c1","uid":"u1","agent_session_id":"a9"}],
              "image_list":[{"id":"i1","uid":"u1"},{"id":"i1","uid":"u1"}]}"""
        ).asJsonObject
        val note = NoteDataConverter.toNoteRecord(json)
        assertEquals(1700000000000L, note.createTime?.time)
        assertEquals("a9", note.chatList!!.single().sessionId)
        assertEquals(1, note.imageList!!.size)

        note.documentList = mutableListOf(DocumentItem(id = "d1", path = "/files/d1.pdf"))
        val server = mapOf(
            "chat_list" to listOf(mapOf("id" to "c1", "agent_session_id" to "a9", "image_list" to listOf("x"))),
            "extra" to 1,
        )
        val out = NoteDataConverter.encodeToDictionary(note, server)
        val chat = (out["chat_list"] as List<*>).single() as Map<*, *>
        assertNull(chat["session_id"])
        assertEquals(listOf("x"), chat["image_list"])
        assertEquals("", out["parent_id"])
        assertEquals(1, out["extra"])
        assertEquals("location", ((out["document_list"] as List<*>).single() as Map<*, *>)["type"])

        note.type = "askAI"
        assertFalse(NoteDataConverter.encodeToDictionary(note, server).containsKey("chat_list"))
    }

    /** Under a locale with digits of its own (Arabic) the sync still writes its dates in the digits the server reads. */
    @Test
    fun theSyncWritesDatesInAsciiDigitsUnderAnArabicLocale() {
        val previous = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar"))
        try {
            val written = NoteDataConverter.SyncDateAdapter().serialize(Date(0), null, null).asString
            assertTrue(written, written.matches(Regex("[0-9: -]+")))
        } finally {
            Locale.setDefault(previous)
        }
    }
}
