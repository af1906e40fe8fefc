package unnamed

internal fun MemoContainsCheck(
    type: String,
    owner: NoteRepository,
    key: String
) = ThunkCallback {
    // Checked on every call, so it reflects entryMap at that moment.
    type == "memo" && owner.entryMap.containsKey(key)
}
