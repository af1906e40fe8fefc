/*
 * Provides a scrollable menu surface and a single menu row in Material 3 style. DropDownMenu
 * drives scale and alpha from a transition over the caller's expanded state, and it takes the
 * pivot from a caller-owned TransformOrigin state. Items are sized rows whose text style and color
 * depend on the enabled flag.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DropDownMenu(
    modifier: Modifier,
    expandedState: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    scrollState: ScrollState,
    shape: Shape,
    containerColor: Color,
    shadowElevation: Dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // Scale and fade the menu in and out as the expanded state changes.
    val transition = rememberTransition(expandedState, label = "DropDownMenu")
    // The specs come from the theme's motion scheme: a spatial spec for scale and an effects spec
    // for fading.
    val scaleSpec = MotionSchemeKeyTokens.FastSpatial.value<Float>()
    val alphaSpec = MotionSchemeKeyTokens.FastEffects.value<Float>()
    // Scale goes from 0.8 when collapsed to 1 when expanded; alpha goes from 0 to 1 alongside it.
    val scale by transition.animateFloat(transitionSpec = { scaleSpec }) { expanded ->
        if (expanded) 1f else 0.8f
    }
    val alpha by transition.animateFloat(transitionSpec = { alphaSpec }) { expanded ->
        if (expanded) 1f else 0f
    }

    // In inspection mode (previews) the animated values are skipped and the end values for the
    // target state are applied directly, so the menu renders settled.
    val isInspecting = LocalInspectionMode.current

    Surface(
        modifier = Modifier.graphicsLayer {
            scaleX = if (!isInspecting) scale else if (expandedState.targetState) 1f else 0.8f
            scaleY = if (!isInspecting) scale else if (expandedState.targetState) 1f else 0.8f
            this.alpha = if (!isInspecting) alpha else if (expandedState.targetState) 1f else 0f
            // The pivot is read inside the layer block, so changes to the caller's state update
            // the layer without recomposing the Surface.
            transformOrigin = transformOriginState.value
        },
        shape = shape,
        color = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = shadowElevation,
        border = null,
    ) {
        // The caller's modifier goes on the scrolling Column rather than the Surface, so padding
        // or size in it applies inside the animated container.
        Column(
            modifier = modifier.verticalScroll(scrollState),
            content = content,
        )
    }
}

@Composable
fun DropDownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    colors: MenuItemColors,
    contentPadding: PaddingValues
) {
    // The row fills available width but stays between 112 and 280 dp wide and at least 48 dp tall.
    // The padding is applied inside those bounds.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = null,
                indication = ripple(true),
                enabled = enabled,
                onClick = onClick,
            )
            .fillMaxWidth()
            .sizeIn(minWidth = 112.dp, minHeight = 48.dp, maxWidth = 280.dp)
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProvideTextStyle(MaterialTheme.typography.labelLarge) {
            // Disabled items use the disabled text color through LocalContentColor, so text()
            // picks it up without taking colors as a parameter.
            val textColor = if (enabled) colors.textColor else colors.disabledTextColor
            CompositionLocalProvider(LocalContentColor provides textColor) {
                text()
            }
        }
    }
}
