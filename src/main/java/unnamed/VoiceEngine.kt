package unnamed

/**
 * The speech engine a voice request names, by its stored code. The code names no engine of its
 * own, so it has no entries yet: a stored code reads back as none (null).
 */
enum class VoiceEngine(val value: String)
