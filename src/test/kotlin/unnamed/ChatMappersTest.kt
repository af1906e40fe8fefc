package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class ChatMappersTest {
    /** A session's detail as the server sends it (agent/sessions/get), read by the app's Gson and mapped. */
    @Test
    fun aSessionDetailMapsRolesTypesBranchesAndTheDetailsState() {
        val json = """{"session": {"id": "s1", "title": "Trip", "state": 3, "create_time": "2026-12-16T04:00:00Z"},
            "messages": [
              {"id": "m1", "role": "user", "type": "text", "content": "Plan the trip", "state": 3},
              {"id": "m2", "role": "Assistant", "type": "TOOL_CALL", "content": "", "state": 3,
               "parent_message_id": "m1", "sibling_count": 2, "note_ids": [{"id": "n1"}]},
              {"id": "m3", "role": "system", "type": "whatever", "content": "?", "state": 0}
            ],
            "message_count": 3, "files": [], "active_run": false, "session_state": 1}"""
        val dto = ApiRequests.gson.fromJson(json, SessionDetailDto::class.java)

        val detail = toDomain(dto)

        assertEquals("s1", detail.session.id)
        assertNotNull(detail.session.createTime)
        // The top-level session_state (1) wins over session.state (3).
        assertEquals(1, detail.session.state)
        assertEquals(3, detail.messageCount)
        val (question, call, other) = detail.messages
        assertEquals(MessageRole.USER to StreamEventType.TEXT, question.role to question.type)
        // A message with no parent or sibling fields has no branch metadata.
        assertNull(question.branchMeta)
        assertEquals(MessageRole.ASSISTANT to StreamEventType.TOOL_CALL, call.role to call.type)
        // From parent_message_id "m1" and sibling_count 2, with the middle field null.
        assertEquals(MessageSiblingInfo("m1", null, 2), call.branchMeta)
        assertEquals(listOf("n1"), call.noteIds.map { it.id })
        // "system" and "whatever" map to UNKNOWN instead of failing the mapping.
        assertEquals(MessageRole.UNKNOWN to StreamEventType.UNKNOWN, other.role to other.type)
    }
}
