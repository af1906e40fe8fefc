/*
 * Gson-mapped note summary whose text fields can be rewritten by a converter and whose tags, read
 * from tag or else tags, are split on '#', trimmed and sorted.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NoteSummary(
    var digest: String? = null,
    var title: String? = null,
    var summary: String? = null,
    var context: String? = null,

    @SerializedName("audioContentType")
    var audioContentType: String? = null,

    var tag: List<String> = mutableListOf(),
    var tags: List<String> = mutableListOf(),
) {
    /**
     * Only non-null, non-empty text fields are converted; tags is always replaced by a new list,
     * and tag is left as is.
     */
    fun filterText(converter: (String) -> String) {
        this.digest?.takeIf { it.isNotEmpty() }?.let { this.digest = converter(it) }
        this.title?.takeIf { it.isNotEmpty() }?.let { this.title = converter(it) }
        this.summary?.takeIf { it.isNotEmpty() }?.let { this.summary = converter(it) }
        this.context?.takeIf { it.isNotEmpty() }?.let { this.context = converter(it) }
        this.tags = ArrayList(this.tags.map { converter(it) })
    }

    /**
     * Example: with tag empty and tags ["#b #a", "a"], splitting gives "", "b ", "a", "a", and
     * trimming, dropping empties and sorting give [a, a, b], so duplicates remain.
     */
    fun requestTags(): List<String> {
        val sources = if (tag.isNotEmpty()) tag else tags
        return sources
            .asSequence()
            .flatMap { it.split('#').asSequence() }
            .map { it.trim().trim(' ') }
            .filter { it.isNotEmpty() }
            .sorted()
            .toList()
            .toMutableList()
    }

    /**
     * Writes the deduplicated tags back to the list that requestTags read; toSet keeps the sorted
     * order.
     */
    fun resort() {
        val normalized = requestTags().toSet()
        if (tag.isNotEmpty()) {
            tag = normalized.toMutableList()
        } else {
            tags = normalized.toMutableList()
        }
    }

    /**
     * An empty digest is still returned, because only null falls through to context.
     */
    fun getFormattedContent(): String {
        return digest ?: context ?: ""
    }
}
