package unnamed

class BackfillTodoRemarksUpdated(
    private val repository: NoteRepository2,
    private val progress: CachedTokenResolver,
    private val notes: List<TodoRecord2>,
    private val note: ConfigManager
) {
    suspend fun run(scope: TransactionRunner): List<TodoRecord2> {
        val worker = BackfillTodoRemarksWorker(
            repository = repository,
            progress = progress,
            notes = notes,
            note = note
        )
        return scope.withTransaction(TransactionRunner.TransactionType.IMMEDIATE) {
            worker.run()
        }
    }

    internal class BackfillTodoRemarksWorker(
        private val repository: NoteRepository2,
        private val progress: CachedTokenResolver,
        private val notes: List<TodoRecord2>,
        private val note: ConfigManager
    ) {
        suspend fun run(): List<TodoRecord2> {
            progress.resolve(note.uid(), note.getAccessToken())
            // Reads progress.key only after the first resolve call has run.
            val result = repository.todoDao.mergeTopicTodosInto(progress.key, notes)
            progress.resolve(note.uid(), note.getAccessToken())
            return result
        }
    }
}
