package unnamed

/** Keeps the uid and ignores the tick it was combined with. */
class StringPassthroughLambda : suspend (String?, Long) -> String? {
    /**
     * The tick only forces a re-emission, so each tick reloads events for the same uid.
     */
    override suspend fun invoke(value: String?, tick: Long): String? =
        value
}
