package unnamed

/**
 * The z8t annotation binds finishReason to the JSON key finish_reason.
 */
data class CompletionChoice(
    var index: Int = 0,
    var message: RoleMessage? = null,
    @z8t("finish_reason")
    var finishReason: String? = null
)
