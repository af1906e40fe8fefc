package unnamed

/** The stored order of the todo screen's cards, by card key. */
class ListOrderState {
    var ids: List<String> = emptyList()
}
