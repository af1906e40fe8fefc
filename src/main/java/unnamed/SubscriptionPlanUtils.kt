/*
 * Picks the user's effective membership plan and classifies plans and products as fixed-term,
 * non-fixed-term or lifetime. The resolved plan also feeds the pay-type and member-tier lookups.
 */
package unnamed

/**
 * 订阅展示与权益判断需要的辅助函数。
 */
fun currentSubscriptionPlan(user: UserProfile): MemberPlan? {
  val plans = user.plans.orEmpty()
  if (plans.isNotEmpty()) {
    // An explicit currentPlanId wins when it matches a listed plan. Without a match, the code
    // falls through to the ordering below.
    user.currentPlanId?.let { planId ->
      plans.firstOrNull { it.id == planId }?.let { return it }
    }
    // Takes the latest-starting plan, breaking ties by later end, then by larger id. Null fields
    // sort lowest.
    return plans.maxWithOrNull(
      compareBy<MemberPlan> { it.startTime ?: Long.MIN_VALUE }
        .thenBy { it.endTime ?: Long.MIN_VALUE }
        .thenBy { it.id ?: Long.MIN_VALUE }
    )
  }

  // Used only when the plan list is null or empty. Zero, blank and NONE values become null, so
  // missing data reads the same as in listed plans.
  return user.currentPlan?.let { current ->
    MemberPlan(
      productId = current.productId.takeUnless { it.isBlank() },
      memberLevel = current.memberLevel.takeUnless { it == 0 },
      productType = current.productType.value.takeUnless { it == ProductType.NONE.value },
      subUnit = current.subUnit.value.takeUnless { it == PlanPeriod.NONE.value },
      subDuration = current.subDuration.takeUnless { it == 0 },
      isEnterprise = current.isEnterprise.takeUnless { it == 0 },
      payType = user.payType.ifBlank { user.subscription?.payType.orEmpty() }.takeUnless { it.isBlank() },
      supportChangePlan = current.supportChangePlan
    )
  }
}

fun isNonFixedTermMembershipPlan(plan: MemberPlan): Boolean {
  val isMembershipLevel = plan.memberLevel == MembershipLevel.PLUS.value || plan.memberLevel == MembershipLevel.MAX.value
  val isStandardPeriod = plan.subUnit == PlanPeriod.MONTH.value || plan.subUnit == PlanPeriod.YEAR.value
  // Fixed-term plans are excluded, so a three-year PLUS plan is neither non-fixed-term nor
  // lifetime.
  return isMembershipLevel && isStandardPeriod && !isFixedTermMembershipPlan(plan)
}

fun isLifetimeMembershipPlan(plan: MemberPlan): Boolean {
  return plan.subUnit == PlanPeriod.LIFETIME.value && !isFixedTermMembershipPlan(plan)
}

fun isFixedTermMembershipPlan(plan: MemberPlan): Boolean {
  // A plan counts as fixed-term in two cases: a non-renewing PLUS plan for exactly 3 years, or any
  // enterprise plan for exactly 1 year.
  val isPlusThreeYear = plan.memberLevel == MembershipLevel.PLUS.value
    && plan.productType == ProductType.NON_RENEWING_SUBSCRIPTION.value
    && plan.subUnit == PlanPeriod.YEAR.value
    && plan.subDuration == 3
  val isEnterpriseOneYear = plan.isEnterprise == 1
    && plan.subUnit == PlanPeriod.YEAR.value
    && plan.subDuration == 1
  return isPlusThreeYear || isEnterpriseOneYear
}

fun isNonFixedTermMembershipProduct(product: AppProduct): Boolean {
  val isMembershipLevel = product.memberLevel == MembershipLevel.PLUS.value || product.memberLevel == MembershipLevel.MAX.value
  // Products compare the enum values directly, while plans compare the stored raw values.
  val isStandardPeriod = product.subUnit == PlanPeriod.MONTH || product.subUnit == PlanPeriod.YEAR
  return isMembershipLevel && isStandardPeriod && !isFixedTermMembershipProduct(product)
}

fun isFixedTermMembershipProduct(product: AppProduct): Boolean {
  val isPlusThreeYear = product.memberLevel == MembershipLevel.PLUS.value
    && product.type == ProductType.NON_RENEWING_SUBSCRIPTION
    && product.subUnit == PlanPeriod.YEAR
    && product.subDuration == 3
  val isEnterpriseOneYear = product.isEnterprise == 1
    && product.subUnit == PlanPeriod.YEAR
    && product.subDuration == 1
  return isPlusThreeYear || isEnterpriseOneYear
}

fun resolvedSubscriptionPayType(
  user: UserProfile,
  currentPlan: MemberPlan? = currentSubscriptionPlan(user)
): String? {
  // Checked in order: the plan's pay type, then the user's, then the subscription's. A blank value
  // at any step falls through to the next.
  return currentPlan?.payType?.takeUnless { it.isBlank() }
    ?: user.payType.takeUnless { it.isBlank() }
    ?: user.subscription?.payType?.takeUnless { it.isBlank() }
}

/**
 * 会员等级判定：已订阅时取当前计划的 memberLevel，无法识别时按 PLUS 处理。
 */
fun memberTier(user: UserProfile?): MemberType {
  if (user == null || !user.isSubscribed) return MemberType.FREE

  // A subscribed user whose level is missing, FREE or unrecognised is treated as PLUS.
  return currentSubscriptionPlan(user)
    ?.memberLevel
    ?.let { toMemberTier(it) }
    ?.takeUnless { it == MemberType.FREE || it == MemberType.UNKNOWN }
    ?: MemberType.PLUS
}

internal fun takePositiveOr(value: Int?, fallback: Int): Int {
  // Zero, negative and null all return the fallback. For example, takePositiveOr(0, 5) returns 5.
  return value?.takeIf { it > 0 } ?: fallback
}

fun toMemberTier(level: Int): MemberType {
  return MembershipLevel.fromValue(level)?.tier ?: MemberType.UNKNOWN
}
