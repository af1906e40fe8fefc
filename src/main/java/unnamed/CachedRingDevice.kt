package unnamed

/**
 * Every field has a default, so a record missing fields still builds; reconnectEligible defaults
 * to true.
 */
data class CachedRingDevice(
    @field:z8t("mac")
    val mac: String = "",
    @field:z8t("name")
    val name: String = "",
    @field:z8t("display_name")
    val displayName: String? = null,
    @field:z8t("reconnect_eligible")
    val reconnectEligible: Boolean = true,
    @field:z8t("pending_name")
    val pendingName: String? = null,
    @field:z8t("revision")
    val revision: String = ""
)
