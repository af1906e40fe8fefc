/*
 * Immutable snapshot of an answer's thinking text, content text and completion flags.
 */
package unnamed

data class AskAnswerRenderState(
    val thinking: String,
    val thinkingContent: String,
    val thinkingFin: Boolean,
    val animateContent: String,
    val contentFin: Boolean,
    val processing: Boolean,
)
