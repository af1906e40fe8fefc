/*
 * Response body holding an optional list of sidebar ads.
 */
package unnamed

data class SidebarAdsResponse(
    val list: List<SidebarAd>? = null
)
