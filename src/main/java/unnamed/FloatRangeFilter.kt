/*
 * Returns true when the child's vertical centre lies in the parent's span, top inclusive and
 * bottom exclusive.
 */
package unnamed

val FloatRangeFilter: (FloatRect, FloatRect) -> Boolean = { parentRect, childRect ->
    val parentTop = parentRect.top
    val parentBottom = parentRect.bottom
    val childCenterY = childRect.centerPacked().unpackY()
    childCenterY >= parentTop && childCenterY < parentBottom
}
