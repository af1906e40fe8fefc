package unnamed

/**
 * Defaults let missing fields decode as an empty question and options with a null type.
 */
data class AskUserInputQuestionResponse(
    @JsonName("question")
    val question: String = "",
    @JsonName("options")
    val options: List<String> = emptyList(),
    @JsonName("type")
    val type: String? = null
)
