/*
 * Value record pairing a key with an integer offset and size.
 */
package unnamed

data class InboxViewportItem(val key: String, val offset: Int, val size: Int)
