/*
 * Mutable holder pairing optional media and article info, both defaulting to null.
 */
package unnamed

data class BridgeCombineMediaInfo(
    var media: BridgeMediaInfo? = null,
    var article: BridgeArticleInfo? = null
)
