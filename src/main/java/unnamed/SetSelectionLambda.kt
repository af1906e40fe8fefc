/*
 * Stores the given layout modifier on the holder and returns Unit.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier

internal val SetSelectionLambda = { scope: ModifierHolder, modifier: LayoutModifier ->
    scope.modifier = modifier
    Unit
}
