package unnamed

private suspend fun updateTodo(vm: MainViewModel, todo: TodoRecord) {
    vm.noteRepository.upsertTodos(listOf(todo))
}
