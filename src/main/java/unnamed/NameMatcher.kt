package unnamed

class NameMatcher(val item: String) : SingleArgCallback<TodoItem2, Boolean> {
    /**
     * Matches only an item whose uid equals the given string exactly.
     */
    override fun invoke(p1: TodoItem2): Boolean = p1.uid == item
}
