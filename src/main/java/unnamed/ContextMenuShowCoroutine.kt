package unnamed

/** Runs the show request through [action], invoking the node's `s` callback afterwards even when it fails. */
class ContextMenuShowCoroutine(
    val node: icw,
    val action: acw,
) {
    suspend fun invoke() {
        // s runs even if r or a throws or the coroutine is cancelled.
        try {
            node.r?.invoke()
            action.a(node)
        } finally {
            node.s?.invoke()
        }
    }
}
