package unnamed

suspend fun backfillRemarks(
    td: TodoDao,
    cacheKey: String,
    remarksList: List<TodoRecord2>) : Object?
{
    return TodoDao2.mergeTopicTodos(td, cacheKey, remarksList)
}
