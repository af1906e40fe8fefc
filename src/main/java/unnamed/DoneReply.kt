/*
 * Holds one reply string, and toString prints it under the label Done.
 */
package unnamed

data class DoneReply(val reply: String) {
    override fun toString(): String = "Done(reply=$reply)"
}
