/*
 * Immutable display data for one tool process step, with an optional sources preview.
 */
package unnamed

data class AskToolProcessStepUi(
    val text: String,
    val iconRes: Int,
    val sourcesPreview: SourcesPreview?,
)
