package unnamed

/**
 * questions defaults to an empty list when not supplied.
 */
data class AskUserInputPayloadResponse(
    @z8t("questions") val questions: List<AskUserInputQuestionResponse> = emptyList()
)
