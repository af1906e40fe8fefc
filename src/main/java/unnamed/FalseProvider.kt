package unnamed

/**
 * Thunk that always yields false, boxed as Any?.
 */
object FalseProvider : Function0 {
    override fun invoke(): Any? = false
}
