/*
 * Detects ask_user_input tool output that has a non-blank raw payload, and turns a parsed payload
 * response into display questions.
 */
package unnamed

/**
 * 在 toolDisplays 中找到 ask_user_input 的非空 displayPayloadRaw
 */
fun findAskUserInputPayload(toolDisplays: List<ToolDisplay>): String? {
    return toolDisplays.firstOrNull {
        // A null or blank payload counts as absent, the same test hasAskUserInput uses.
        it.name == "ask_user_input" && !it.displayPayloadRaw.isNullOrBlank()
    }?.displayPayloadRaw
}

fun hasAskUserInput(message: DomainMessage): Boolean {
    return message.toolDisplays.any {
        it.name == "ask_user_input" && !it.displayPayloadRaw.isNullOrBlank()
    }
}

/**
 * A question left with no non-blank options is dropped, and an unrecognised type string maps to
 * QuestionType.Unknown.
 */
fun buildDisplayGroups(response: AskUserInputPayloadResponse): AskUserInputPayload {
    // 1. 过滤掉 question 为空的项
    return AskUserInputPayload(response.questions
        .filter { !it.question.isBlank() }
        .map { q ->
            // 2. 过滤掉空白的 option
            UserQuestion(
                question = q.question,
                options = q.options.filter { !it.isBlank() },
                type = QuestionType.entries.firstOrNull { it.value == q.type } ?: QuestionType.Unknown
            )
        }
        // 3. 过滤掉 options 为空的项
        .filter { it.options.isNotEmpty() }
    )
}
