/*
 * Pairs transformed annotated text with the OffsetMapping between original and transformed
 * positions.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

public data class TransformedText(
    val text: AnnotatedString,
    val offsetMapping: OffsetMapping,
)
