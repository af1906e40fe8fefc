/*
 * Holds a question for the user, its selectable options and the input type.
 */
package unnamed

data class AskUserInputQuestion(
    val question: String,
    val options: ArrayList<String>,
    val type: AskUserInputType
)
