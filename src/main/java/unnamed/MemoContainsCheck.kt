/*
 * Returns a lambda testing type "memo" and key in entryMap when called.
 */
package unnamed

internal fun MemoContainsCheck(
    type: String,
    owner: NoteRepository,
    key: String
) = Function0 {
    type == "memo" && owner.entryMap.containsKey(key)
}
