package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which drawer row counts as selected, and from which section (the drawer's selection rules). */
@RunWith(RobolectricTestRunner::class)
class NoteDrawerSelectionTest {
    private val folder = TopicRecord(id = "f-1", uid = "u", name = "Recipes", type = 1)
    private val topic = TopicRecord(id = "t-1", uid = "u", name = "Travel")
    private val tags = mutableStateListOf(TagInfo("trip"))
    private val chats = mutableStateOf(listOf(SidebarChatRow("c-1", "Plan", ChatStatus.NONE)))

    private fun listed(key: SidebarItemKey) = isSelected(listOf(folder), listOf(topic), tags, chats, key)

    @Test
    fun aRowIsListedOnlyInItsOwnSection() {
        assertTrue(listed(SidebarItemKey(SidebarItemType.FOLDER, "f-1")))
        // Topics share the folder key type.
        assertTrue(listed(SidebarItemKey(SidebarItemType.FOLDER, "t-1")))
        assertTrue(listed(SidebarItemKey(SidebarItemType.CHAT, "c-1")))
        assertTrue(listed(SidebarItemKey(SidebarItemType.TAG, "trip")))
        assertFalse(listed(SidebarItemKey(SidebarItemType.TAG, "f-1")))
        // Notes are never listed in the drawer's sections.
        assertFalse(listed(SidebarItemKey(SidebarItemType.NOTE, "c-1")))
    }

    @Test
    fun theSelectedRowKeepsItsSourceWhileItIsStillThere() {
        val key = SidebarItemKey(SidebarItemType.CHAT, "c-1")
        val stored = mutableStateOf<NoteDrawerState?>(NoteDrawerState(key, SelectionSource.ORIGINAL))
        fun source(selected: SidebarItemKey?, row: SidebarItemKey) =
            resolveItemType(selected, stored, emptyList(), listOf(folder), listOf(topic), tags, chats, row)

        assertEquals(SelectionSource.ORIGINAL, source(key, key))
        // Only the row shown as current has a source.
        assertNull(source(key, SidebarItemKey(SidebarItemType.TAG, "trip")))
        assertNull(source(null, key))
        // A stored favorite pick of a row that is no favorite falls back to its own section.
        stored.value = NoteDrawerState(key, SelectionSource.FAVORITE)
        assertEquals(SelectionSource.ORIGINAL, source(key, key))
        // Gone from its section and no favorite: no source.
        chats.value = emptyList()
        assertNull(source(key, key))
    }
}
