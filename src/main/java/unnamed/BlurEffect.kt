/*
 * Describes a blur as two radii and an edge-treatment code, turns them into a platform
 * RenderEffect, and gives value equality over all three fields.
 */
package unnamed

import android.graphics.RenderEffect

internal class BlurEffect(val radiusX: Float, val radiusY: Float, val edgeTreatment: Int) : CollectableFlow() {
    public override fun createRenderEffect(): RenderEffect? {
        // When both radii are zero, EmptyRenderEffect.create() is returned in place of a blur; one
        // nonzero radius, such as (0, 4), still takes the blur path.
        if (radiusX == 0.0f && radiusY == 0.0f) {
            return EmptyRenderEffect.create()
        }
        // The integer edge treatment is converted to a TileMode through EdgeTreatmentMapper before
        // the blur is built.
        return RenderEffect.createBlurEffect(radiusX, radiusY, EdgeTreatmentMapper.toTileMode(edgeTreatment))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurEffect) return false
        if ((other as BlurEffect).radiusX != radiusX || (other as BlurEffect).radiusY != radiusY) return false
        if ((other as BlurEffect).edgeTreatment != edgeTreatment || null != null) return false
        return true
    }

    /**
     * All three fields compared in equals feed into the hash, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = radiusX.hashCode()
        result = FloatHashCombiner.combine(radiusY, result * 31, 31)
        result = result + Integer.hashCode(edgeTreatment)
        return result
    }

    override fun toString(): String {
        return "BlurEffect(renderEffect=null, radiusX=" + radiusX + ", radiusY=" + radiusY + ", edgeTreatment=" + EdgeTreatmentNames.describe(edgeTreatment) + ")"
    }
}
