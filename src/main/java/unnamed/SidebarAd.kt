/*
 * Gson model for a sidebar ad. Every field has a default, so keys missing from the JSON keep them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SidebarAd(
    var adId: String = "",
    var priority: Int = Int.MAX_VALUE,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var title: String = "",
    var titleColor: String = "",
    var subtitle: String = "",
    var subtitleColor: String = "",
    var bgImageUrl: String? = null,
    var bgColor: String = "",
    @SerializedName(value = "actionDesc", alternate = ["action_desc"])
    var actionDesc: SidebarAdActionDesc? = null,
    var targetUrl: String = "",
    var targetType: String = TargetType.AUTO.value,
    var pushConfig: SidebarAdPushConfig? = null
)
