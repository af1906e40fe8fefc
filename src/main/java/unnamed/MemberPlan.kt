/*
 * Holds a member's subscription plan as mutable fields that are all nullable, so any value can be
 * absent. The secondary constructor builds one from a SubscriptionInfo and passes each field
 * except supportChangePlan through a not-empty or non-zero check.
 */
package unnamed

/**
 * Every parameter defaults to null, so MemberPlan() gives an empty plan. For example, memberLevel
 * 0, endTime 1700 and an empty payType become memberLevel null, endTime 1700 and payType null, so
 * a level of 0 is stored the same as an unset one.
 */
data class MemberPlan(
    var productId: String? = null, // 商品id
    var memberLevel: Int? = null, // 会员等级
    var productType: Int? = null, // 商品类型
    var subUnit: Int? = null, // 订阅单位
    var subDuration: Int? = null, // 订阅时长
    var isEnterprise: Int? = null, // 是否企业产品
    var id: Long? = null, // 会员id
    var startTime: Long? = null, // 开始时间
    var endTime: Long? = null, // 到期时间
    var payType: String? = null, // 支付方式
    var supportChangePlan: Boolean? = null, // 是否支持切换订阅计划
    var signState: Int? = null, // 签约状态
    var nextCreditTime: Long? = null,
    var nextCreditToken: Long? = null,
    var nextBillingTime: Long? = null, // 下个账单时间
) {
    // Empty strings and zero values from the source become null
    constructor(info: SubscriptionInfo) : this(
        if (info.productId.isNotEmpty()) info.productId else null,
        if (info.memberLevel != 0) info.memberLevel else null,
        if (info.productType != 0) info.productType else null,
        if (info.subUnit != 0) info.subUnit else null,
        if (info.subDuration != 0) info.subDuration else null,
        if (info.isEnterprise != 0) info.isEnterprise else null,
        if (info.id != 0L) info.id else null,
        if (info.startTime != 0L) info.startTime else null,
        if (info.endTime != 0L) info.endTime else null,
        if (info.payType.isNotEmpty()) info.payType else null,
        info.supportChangePlan,
        if (info.signState != 0) info.signState else null,
        if (info.nextCreditTime != 0L) info.nextCreditTime else null,
        if (info.nextCreditToken != 0L) info.nextCreditToken else null,
        if (info.nextBillingTime != 0L) info.nextBillingTime else null,
    )
}
