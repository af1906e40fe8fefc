/*
 * Pairs a slide offset function with its animation spec; equality, hash and text use both.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec

class SlideTransition(
    val animationSpec: FiniteAnimationSpec<LongValue2>,
    val slideOffset: (DragEvent2) -> LongValue2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the function objects themselves, not the offsets they produce.
        return other is SlideTransition && slideOffset == other.slideOffset && animationSpec == other.animationSpec
    }

    override fun hashCode(): Int {
        return slideOffset.hashCode() * 31 + animationSpec.hashCode()
    }

    override fun toString(): String {
        return "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
    }
}
