/*
 * Holds a user's account, token, membership and plan details, and builds them from a
 * UserProfileResponse. The secondary constructor fills most fields by position, then sets
 * subscription, currentPlanId, schemeVersion and plans in its body, turning zero or empty values
 * into null.
 */
package unnamed

data class UserProfile(
    var uid: String = "",
    var name: String? = null,
    var avatar: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var language: String? = null,
    var region: String? = null,
    var loginTime: Long? = null,
    var createTime: Long? = null,
    var totalToken: Long? = null,
    var leftToken: Long? = null,
    var usedToken: Long? = null,
    var monthUsage: Long? = null,
    var isSubscribed: Boolean = false,
    var membership: Int = 0,
    var memberStartTime: Long? = null,
    var memberEndTime: Long? = null,
    var payType: String = "",
    var bindings: List<AccountBinding> = emptyList(),
    var connects: List<AccountBinding> = emptyList(),
    var lastCreditTime: Long? = null,
    var lastCreditToken: Long? = null,
    var spaceSize: Long? = null,
    var subscription: Subscription? = null,
    var currentPlan: CurrentPlan? = null,
    var productSchemeVersion: Int = 0,
    var currentPlanId: Long? = null,
    var schemeVersion: Int? = null,
    var plans: List<MemberPlan>? = null
) {
    /**
     * The positional arguments fill only the first 23 parameters, so subscription, currentPlan,
     * productSchemeVersion, currentPlanId, schemeVersion and plans start at their defaults;
     * currentPlan and productSchemeVersion keep them.
     */
    constructor(userProfile: UserProfileResponse) : this(
        userProfile.uid,
        userProfile.name,
        userProfile.avatar,
        userProfile.email,
        userProfile.phone,
        userProfile.language,
        userProfile.region,
        userProfile.loginTime,
        userProfile.createTime,
        userProfile.totalToken,
        userProfile.leftToken,
        userProfile.usedToken,
        userProfile.monthUsage,
        userProfile.isSubscribed,
        userProfile.membership,
        userProfile.memberStartTime,
        userProfile.memberEndTime,
        userProfile.payType,
        userProfile.bindings.map { AccountBinding(it) },
        userProfile.connects.map { AccountBinding(it) },
        userProfile.lastCreditTime,
        userProfile.lastCreditToken,
        userProfile.spaceSize,
    ) {
        // subscription stays null unless hasSubscription() is true.
        if (userProfile.hasSubscription()) {
            subscription = Subscription(userProfile.subscription)
        }
        // A zero id becomes null, so 0 reads as "no plan" while 42 stays 42.
        currentPlanId = userProfile.currentPlanId.takeIf { it != 0L }
        schemeVersion = userProfile.schemeVersion.takeIf { it != 0 }
        // An empty plan list becomes null rather than an empty list.
        plans = userProfile.plansList.map { MemberPlan(it) }.takeIf { it.isNotEmpty() }
    }

    // Last 12 characters of the uid
    fun getSortId(): String {
        // uid must have at least 12 characters, or the start index goes negative and substring
        // throws; a 20-character uid yields indices 8 through 19.
        return uid.substring(uid.length - 12, uid.length)
    }
}
