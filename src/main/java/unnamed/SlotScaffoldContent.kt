/*
 * Stacks a header built from the optional leading and trailing slots above the body, in a
 * top-arranged, horizontally centred column.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
private fun SlotScaffoldContent(leadingSlot: (@Composable () -> Unit)?, trailingSlot: (@Composable () -> Unit)?, bodyContent: @Composable () -> Unit) {
  // Null slots go straight to SlotScaffoldHeader, and the body always renders beneath the header.
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { SlotScaffoldHeader(leadingSlot, trailingSlot); bodyContent() }
}
