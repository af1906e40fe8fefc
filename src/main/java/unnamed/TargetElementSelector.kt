package unnamed

import androidx.compose.ui.Modifier

// Keeps the last TargetModifierElement met while folding over a modifier chain
val lastTargetElementSelector = { previousValue: Any?, element: Modifier.Element ->
    if (element is TargetModifierElement) element else previousValue
}
