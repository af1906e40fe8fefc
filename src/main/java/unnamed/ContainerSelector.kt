/*
 * Data class equality compares layout type, child count and both optional alignments.
 */
package unnamed

import androidx.compose.ui.Alignment

data class ContainerSelector(
    val type: LayoutType,
    val numChildren: Int,
    val horizontalAlignment: Alignment.Horizontal? = null,
    val verticalAlignment: Alignment.Vertical? = null,
)
