package unnamed

import androidx.room.Transactor
import com.lorleto.prirelia.common.data.db.AppDatabase

public class TodoWidgetLoader(
    private val database: AppDatabase,
    private val query: String,
) {
    public suspend fun load(transactor: Transactor): TodoWidgetData2 {
        return transactor.withTransaction(Transactor.SQLiteTransactionType.DEFERRED) {
            TodoWidgetQuery(database, query).run()
        }
    }

    private class TodoWidgetQuery(
        private val database: AppDatabase,
        private val query: String,
    ) {
        suspend fun run(): TodoWidgetData2 {
            val todos = database.todoDao().selectListByTopicId(query)
            // Blank note ids are dropped and duplicates removed, so each note is requested once.
            val noteIds = todos.map { it.noteId }.filterNot { it.isBlank() }.distinct()
            // Notes are loaded in chunks of 500 ids
            val notes = noteIds.chunked(500).flatMap { database.noteDao().selectListByIds(it) }
            val userNotes = notes.filter { it.uid == query }
            for (note in userNotes) {
                // Each user note's chatList is replaced by what updateField returns for that note
                // id and the query.
                note.chatList = database.chatDao().updateField(note.id, query)
            }
            val chats = todos.mapNotNull { it.chatId }.distinct().chunked(500)
                .flatMap { database.chatDao().selectListByIdsSuspend(it) }
            val statusIds = database.noteStatusDao().fetchHeader(query).mapTo(LinkedHashSet()) { it.noteId }
            val loadedNoteIds = userNotes.mapTo(LinkedHashSet()) { it.id }
            // Notes that were neither loaded nor listed for the user are looked up one by one
            val hiddenNoteIds = (noteIds - loadedNoteIds - statusIds)
                .filter { database.noteStatusDao().fetchSession(it, query)?.isHidden == true }
                .toSet()
            val notesById = userNotes.associateBy { it.id }

            val userTodos = todos.filter { it.uid == query }
            val pendingTodos = userTodos.filter { it.isPending }
            val userNotesById = notesById.filter { it.value.uid == query }
            // Chats with an empty uid are kept alongside the user's own.
            val userChats = chats.filter { it.uid == query || it.uid.isEmpty() }
            val resolver = TodoCardResolver(userNotesById, userChats, statusIds)
            val groups = groupTodos(pendingTodos, userNotesById, statusIds, userChats, 12)
            val inboxTodos = userTodos.filterNot {
                val note = userNotesById[it.noteId]
                note != null && note.isHidden || it.noteId in hiddenNoteIds
            }
            // A card is built for each group that has a todo with a resolvable key
            val cards = groupTodos(inboxTodos, userNotesById, statusIds, userChats, 4).mapNotNull { group ->
                group.list.firstNotNullOfOrNull { resolver.resolve(it)?.key }
                    ?.let { TodoWidgetCard(it, group.resolveTitle(), group.list.toList()) }
            }.distinctBy { it.key }
            val groupedTodoIds = groups.flatMap { it.list }.mapTo(LinkedHashSet()) { it.id }
            val ungrouped = ungroupedTodos(pendingTodos, groupedTodoIds)
            val todoIds = userTodos.mapTo(LinkedHashSet()) { it.id }
            return TodoWidgetData2(query, pendingTodos, cards, ungrouped, todoIds)
        }
    }
}
