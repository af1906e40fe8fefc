package unnamed

/** The chat history sheet's filter (ChatHistorySheetState.filter): every session, or the pinned ones. */
enum class FilterType {
    ALL,
    STARRED,
}
