/*
 * Mutable article record with a result code and message. Every field is nullable and defaults to
 * null, so any subset may be filled.
 */
package unnamed

data class BridgeArticleInfo(
    var title: String? = null,
    var content: String? = null,
    var textContent:String? = null,
    var length: Int? = null,
    var byline: String? = null,
    var excerpt: String? = null,
    var dir: String? = null,
    var siteName: String? = null,
    var lang: String? = null,
    var publishedTime: String? = null,
    var cover: String? = null,
    var code: Int? = null,
    var msg: String? = null,
)
