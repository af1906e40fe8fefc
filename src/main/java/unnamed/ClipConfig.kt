/*
 * Holds two string-keyed maps of ClipJsItem entries, tools and sites, with constant string keys
 * for lookups; as a data class, equality compares both maps.
 */
package unnamed

public data class ClipConfig(public val tools: Map<String, ClipJsItem>, public val sites: Map<String, ClipJsItem>) {

    public companion object {
        public val KEY_READABILITY: String = "readability"

        public val KEY_ARTICLE: String = "article"

        public val KEY_PINTEREST: String = "pinterest"

        public val KEY_PODCASTS: String = "podcasts"

        public val KEY_XIAOYUZHOU: String = "xiaoyuzhou"

        public val KEY_YOUTUBE: String = "youtube"

        public val KEY_XIAOHONGSHU: String = "xiaohongshu"
    }
}
