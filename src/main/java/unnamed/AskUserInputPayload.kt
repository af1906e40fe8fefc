/*
 * Holds the questions to ask the user, empty when none are given.
 */
package unnamed

internal data class AskUserInputPayload(
    val questions: List<UserQuestion> = emptyList(),
)
