/*
 * Describes a magnifier modifier whose node is created once and then updated in place whenever the
 * element changes. Apart from the constructor arguments, all configuration is fixed in fields.
 * equals and hashCode decide whether Compose treats a new element as a change. update copies every
 * field into the node. It then recreates the platform magnifier if one is showing and a structural
 * setting, the host view or the density differs, and it finishes by refreshing the magnifier.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Density

internal class MagnifierElement(
    private val positionProvider: (Density) -> Offset,
    private val onEvent: ((SizeValue) -> Unit)?,
    private val platformMagnifierFactory: PlatformMagnifierFactory
) : ModifierNodeElement<MagnifierNode>() {
    /**
     * These values are not constructor parameters, so every instance carries the same settings.
     */
    private val zoom: Float = Float.NaN
    private val useTextDefault: Boolean = true
    // Packed size with both dimensions unspecified (NaN bits in each half).
    private val size: Long = 9205357640488583168L
    private val cornerRadius: Float = Float.NaN
    private val elevation: Float = Float.NaN
    private val clippingEnabled: Boolean = true

    override fun create(): MagnifierNode {
        return MagnifierNode(
            positionProvider,
            onEvent,
            zoom,
            useTextDefault,
            size,
            cornerRadius,
            elevation,
            clippingEnabled,
            platformMagnifierFactory
        )
    }

    /**
     * The lambdas are compared by identity, so passing a new lambda instance makes two elements
     * unequal and triggers update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagnifierElement) return false
        return positionProvider === other.positionProvider &&
                zoom == other.zoom &&
                useTextDefault == other.useTextDefault &&
                size == other.size &&
                Dp.isEqual(cornerRadius, other.cornerRadius) &&
                Dp.isEqual(elevation, other.elevation) &&
                clippingEnabled == other.clippingEnabled &&
                onEvent === other.onEvent &&
                platformMagnifierFactory == other.platformMagnifierFactory
    }

    /**
     * Mixes the same fields that equals compares, so equal elements produce the same hash.
     */
    override fun hashCode(): Int {
        // 961 = 31 * 31
        var result = positionProvider.hashCode() * 961 + zoom.hashCode()
        result = 31 * result + useTextDefault.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + clippingEnabled.hashCode()
        result = 31 * result + (onEvent?.hashCode() ?: 0)
        result = 31 * result + platformMagnifierFactory.hashCode()
        return result
    }

    override fun update(node: MagnifierNode) {
        // The old values are captured before being overwritten, because the recreate check below
        // compares them with the new ones.
        val previousSize = node.size
        val previousCornerRadius = node.cornerRadius
        val previousUseTextDefault = node.useTextDefault
        val previousElevation = node.elevation
        val previousClippingEnabled = node.clippingEnabled
        val previousFactory = node.platformMagnifierFactory
        val previousView = node.view
        val previousDensity = node.density

        node.centerCalculator = positionProvider
        node.zoom = zoom
        node.useTextDefault = useTextDefault
        node.size = size
        node.cornerRadius = cornerRadius
        node.elevation = elevation
        node.clippingEnabled = clippingEnabled
        node.onSizeChanged = onEvent
        node.platformMagnifierFactory = platformMagnifierFactory

        // The view and density are read from the node's current attachment and compared with the
        // values the node last stored.
        val result = LayoutNodeHelper.viewOf(node)
        val result2 = DelegatableNodes.requireLayoutNode(node).density

        // Only an existing magnifier is recreated when its parameters change.
        if (node.popup != null) {
            // Zoom and the callbacks are not in this list, so changing them alone does not
            // recreate the magnifier.
            if (size != previousSize ||
                !Dp.isEqual(cornerRadius, previousCornerRadius) ||
                !Dp.isEqual(elevation, previousElevation) ||
                useTextDefault != previousUseTextDefault ||
                clippingEnabled != previousClippingEnabled ||
                platformMagnifierFactory != previousFactory ||
                result != previousView ||
                result2 != previousDensity
            ) {
                node.recreateMagnifier()
            }
        }
        // This refresh runs on every update, whether or not the magnifier was recreated.
        node.updateMagnifier()
    }
}
