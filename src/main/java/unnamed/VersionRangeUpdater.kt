/*
 * Writes into shared IntRefs: first takes the first entry's range start while it is still -1, and
 * next becomes the range end plus one.
 */
package unnamed

import kotlin.jvm.internal.Ref

class VersionRangeUpdater(
    private val first: Ref.IntRef,
    private val next: Ref.IntRef
) : (VersionEntry) -> String {
    override fun invoke(entry: VersionEntry): String {
        first.element = if (first.element == -1) entry.range.start else first.element
        next.element = entry.range.end + 1
        return ""
    }
}
