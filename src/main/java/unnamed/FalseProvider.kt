package unnamed

/**
 * Thunk that always yields false, boxed as Any?.
 */
object FalseProvider : ThunkCallback {
    override fun invoke(): Any? = false
}
