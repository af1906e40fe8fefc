package unnamed

/** Which memos of a note count as its memo: those that carry a recording (a file path). */
object MemoValidator {
    fun isValid(memo: Memo): Boolean = !memo.path.isNullOrEmpty()
}
