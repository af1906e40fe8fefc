package unnamed

/**
 * 执行挂起块 block 并返回其结果。
 */
suspend fun transfer(block: suspend () -> Any?): Any? {
    // Block's result, null included, is returned unchanged, and its exceptions propagate.
    return block()
}
