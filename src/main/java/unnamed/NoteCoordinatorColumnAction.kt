package unnamed

// Intentionally does nothing.
class NoteCoordinatorColumnAction {
    suspend operator fun invoke(p1: TodoRecord) {}
}
