/*
 * LRU cache from string keys to AttachmentRef. sizeOf counts every entry as 1, so maxSize caps the
 * number of entries.
 */
package unnamed

internal class TextLruCache(maxSize: Int) :
    SizedLruCache<String, AttachmentRef>(maxSize) {
    override fun entryRemoved(
        evicted: Boolean,
        key: String,
        oldValue: AttachmentRef,
        newValue: AttachmentRef?
    ) {
        if (evicted) {
            oldValue == newValue
        }
    }

    override fun sizeOf(key: String, value: AttachmentRef): Int {
        return 1
    }
}
