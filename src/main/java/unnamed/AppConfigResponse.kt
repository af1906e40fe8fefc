/*
 * Groups optional lists of configs, prompts, products, action cards, card tabs and sidebar ads;
 * every list defaults to null.
 */
package unnamed

data class AppConfigResponse(
    var configs: List<AppConfig>? = null,
    var prompts: List<AppPrompt>? = null,
    var products: List<AppProduct>? = null,
    var actionCards: List<ActionCard>? = null,
    var actionCardTabs: List<ActionCardTab>? = null,
    var sidebarAds: List<SidebarAd>? = null,
)
