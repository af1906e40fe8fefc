package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * [AtomicLong.get] as a ()->Long reference.
 */
private class AtomicLongGetRef(
    private val l: AtomicLong,
) : () -> Long {
    /**
     * Reads the live value on every call; nothing is cached.
     */
    override fun invoke(): Long = l.get()
}
