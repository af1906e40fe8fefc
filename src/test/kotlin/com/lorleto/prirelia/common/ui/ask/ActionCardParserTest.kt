package com.lorleto.prirelia.common.ui.ask

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ActionCardParserTest {
    /**
     * A todo card still streaming in (no closing fence, its JSON cut off) is shown open, its JSON
     * completed (JsonRepair): the title and the todos that have arrived, the last one as far as it got.
     */
    @Test
    fun aTodoCardCutOffMidStreamShowsWhatHasArrived() {
        val text = "Here is your list\n:::{actioncard} todo\n:v: 1\n\n" +
            "{\"title\": \"Today\", \"items\": [{\"id\": \"1\", \"content\": \"Buy milk\", \"is_completed\": true}, {\"id\": \"2\", \"content\": \"Call A"

        val parts = ActionCardParser.parseBlocks(text)

        assertEquals(AskMessagePart.Text("Here is your list\n"), parts[0])
        val card = parts[1] as AskMessagePart.Card
        assertFalse(card.closed)
        val todo = card.card as SyncRecord.TodoRecord
        assertEquals("Today", todo.title)
        assertEquals(listOf("Buy milk", "Call A"), todo.items.map { it.content })
        assertEquals(listOf(true, false), todo.items.map { it.isDone })
    }

    /** A quote escaped inside the todo cut off mid-stream stays in its text. */
    @Test
    fun anEscapedQuoteInATodoCutOffStaysInItsText() {
        val text = ":::{actioncard} todo\n:v: 1\n\n{\"title\": \"Today\", \"items\": [{\"id\": \"1\", \"content\": \"Say \\\"hi"
        val todo = (ActionCardParser.parseBlocks(text).single() as AskMessagePart.Card).card as SyncRecord.TodoRecord
        assertEquals(listOf("Say \"hi"), todo.items.map { it.content })
    }

    /** A web card keeps every image its images attribute lists. */
    @Test
    fun aWebCardKeepsAllItsImages() {
        val text = ":::{actioncard} web\n:v: 1\n:title: Tea\n:url: https://example.org\n:images: [\"https://example.org/a.png\", \"https://example.org/b.png\"]\n\nbody\n:::"
        val card = (ActionCardParser.parseBlocks(text).single() as AskMessagePart.Card).card as SyncRecord.WebsiteRecord
        assertEquals(listOf("https://example.org/a.png", "https://example.org/b.png"), card.images)
    }
}
