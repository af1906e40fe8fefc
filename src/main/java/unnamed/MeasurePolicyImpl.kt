/*
 * Measures every child with the same constraints, flagged children first and the rest after. All
 * placeables go to PlacementLambda, which places them inside the chosen width and height. The
 * reported size is stored in state.c only when scope.I1() is false. Each of the four intrinsic
 * methods returns the largest child intrinsic for the given extent.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

// Measures the children flagged in their parent data first; the last such size is reported
// while looking ahead, otherwise the largest width and height of all children are used.
class MeasurePolicyImpl(
    val state: yr0<*>
) : MeasurePolicy {
    override fun h(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        val size = measurables.size
        val result = arrayOfNulls<Placeable>(size)
        // Packed size of the last flagged child, with width in the high 32 bits and height in the
        // low 32. It stays 0 when no child is flagged, which gives a 0×0 size under I1().
        var lookaheadSize = 0L
        for (x in 0 until measurables.size) {
            val measurable = measurables[x]
            // A child counts as flagged only when its parent data is a yr0.a whose a value is
            // true; all others wait for the second pass.
            val childData = measurable.b() as? yr0.a
            if (childData != null && childData.a.getValue() as Boolean) {
                val placeable = measurable.t(constraints)
                lookaheadSize = (placeable.a_4.toLong() shl 32) or (placeable.b.toLong() and 0xFFFFFFFFL)
                result[x] = placeable
            }
        }
        // The second pass measures each child not measured yet, so every slot of result is filled
        // before sizing.
        for (x in 0 until measurables.size) {
            val measurable2 = measurables[x]
            if (result[x] == null) {
                result[x] = measurable2.t(constraints)
            }
        }
        val width = when {
            scope.I1() -> (lookaheadSize shr 32).toInt()
            size == 0 -> 0
            size != 1 -> {
                // Width and height are maximised separately, so children of 100×20 and 40×60 give
                // 100×60.
                var widest = result[0]
                var maxWidth = widest?.a_4 ?: 0
                for (k in 1 until size) {
                    val u = result[k]?.a_4 ?: 0
                    if (maxWidth < u) {
                        widest = result[k]
                        maxWidth = u
                    }
                }
                widest?.a_4 ?: 0
            }
            else -> {
                result[0]?.a_4 ?: 0
            }
        }
        val height = when {
            scope.I1() -> (lookaheadSize and 4294967295L).toInt()
            size == 0 -> 0
            size != 1 -> {
                var tallest = result[0]
                var maxHeight = tallest?.b ?: 0
                for (k in 1 until size) {
                    val s = result[k]?.b ?: 0
                    if (maxHeight < s) {
                        tallest = result[k]
                        maxHeight = s
                    }
                }
                tallest?.b ?: 0
            }
            else -> {
                result[0]?.b ?: 0
            }
        }
        // Example: a 100×60 result is stored as i8j((100 shl 32) or 60); under I1() state.c keeps
        // its previous value.
        if (scope.I1().not()) {
            state.c.setValue(
                i8j((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL))
            )
        }
        // PlacementLambda receives the same result array, so children are placed in list order.
        return scope.P0(
            width,
            height,
            emptyMap(),
            PlacementLambda(result, this@MeasurePolicyImpl, width, height)
        )
    }

    override fun d(
        scope: cbj,
        measurables: List<bbj>,
        extent: Int
    ): Int {
        return if (measurables.isEmpty()) {
            0
        } else {
            var max: Int = measurables[0].R(extent)
            for (index in 1 until measurables.size) {
                val value: Int = measurables[index].R(extent)
                if (value > max) {
                    max = value
                }
            }
            max
        }
    }

    override fun e(
        scope: cbj,
        measurables: List<bbj>,
        extent: Int
    ): Int {
        return if (measurables.isEmpty()) {
            0
        } else {
            var max: Int = measurables[0].A(extent)
            for (index in 1 until measurables.size) {
                val value: Int = measurables[index].A(extent)
                if (value > max) {
                    max = value
                }
            }
            max
        }
    }

    override fun f(
        scope: cbj,
        measurables: List<bbj>,
        extent: Int
    ): Int {
        return if (measurables.isEmpty()) {
            0
        } else {
            var max: Int = measurables.get(0).I(extent)
            for (index in 1 until measurables.size) {
                val value: Int = measurables[index].I(extent)
                if (value > max) {
                    max = value
                }
            }
            max
        }
    }

    override fun j(
        scope: cbj,
        measurables: List<bbj>,
        extent: Int
    ): Int {
        return if (measurables.isEmpty()) {
            0
        } else {
            var max: Int = measurables.get(0).r(extent)
            for (index in 1 until measurables.size) {
                val value: Int = measurables[index].r(extent)
                if (value > max) {
                    max = value
                }
            }
            max
        }
    }
}
