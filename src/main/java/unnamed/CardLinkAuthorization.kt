package unnamed

/**
 * 卡片联动授权参数。
 *
 * @property uid 用户 ID。
 * @property accountEpoch 账号授权纪元。
 * @property mac 授权摘要。
 * @property authSN 授权序列号。
 * @property linkGen 联动代数。
 */
data class CardLinkAuthorization(
    val uid: String,
    val accountEpoch: Int,
    val mac: String,
    val authSN: String,
    val linkGen: Long
)
