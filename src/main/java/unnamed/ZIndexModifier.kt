package unnamed

import androidx.compose.ui.Modifier

class ZIndexModifier : Modifier.ModifierNodeImpl(), fzj {
    var zIndex: Float = 0f

    override fun yhl.d(
        measurable: vhl,
        constraints: Long,
    ): xhl {
        val placeable = measurable.t(constraints)
        // Uses the child's own measured size, so zIndex never affects layout, only placement at
        // 0,0.
        return P0(placeable.a_4, placeable.b, emptyMap()) {
            g(placeable, 0, 0, zIndex)
        }
    }

    override fun toString(): String = "ZIndexModifier(zIndex=$zIndex)"
}
