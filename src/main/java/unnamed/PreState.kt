package unnamed

/**
 * The state code a message keeps of its session before it (ChatConverter stores a known code and
 * any other as DEFAULT); 0 is the state of a message that has none.
 */
enum class PreState(val code: Int) {
    DEFAULT(0),
}
