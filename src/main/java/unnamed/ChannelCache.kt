package unnamed

/** The channel read from the installed APK, kept once read (getChannel). */
object ChannelCache {
    @Volatile
    var channel: String? = null
}
