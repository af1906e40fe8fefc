package unnamed

import kotlinx.coroutines.withContext

// Looks up the note of a todo on the IO dispatcher.
class NoteCoordinatorFunctionRef(private val receiver: MainViewModel) {
    suspend operator fun invoke(todo: TodoRecord): Any? {
        // Result is untyped; callers must cast it themselves, for example to NoteRecord?.
        return withContext(IoDispatcher.instance, TodoNoteQuery(null, receiver, todo))
    }
}
