package unnamed

class TagHashLambda(private val items: List<QuickOpenTarget>) : (Int) -> Long {
    override fun invoke(index: Int): Long {
        val str = items[index].id
        // 64-bit FNV-1a hash of the item id, kept non-negative
        var hash = -0x340d631b7bdddcdbL
        for (byte in str.toByteArray(Charsets.UTF_8)) {
            // Each byte is masked to 0..255 so that negative bytes do not sign-extend into the
            // upper bits.
            hash = (hash xor (byte.toLong() and 0xFF)) * 0x100000001b3L
        }
        // Clearing the sign bit keeps the id non-negative, and the same item id always yields the
        // same value.
        return hash and 0x7FFFFFFFFFFFFFFFL
    }
}
