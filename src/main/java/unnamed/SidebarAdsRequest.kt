/*
 * Request body for ads, with the placement defaulting to "sidebar".
 */
package unnamed

data class SidebarAdsRequest(
    val client: ClientInfo,
    val placement: String = "sidebar",
)
