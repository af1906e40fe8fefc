/*
 * Holds a top offset together with an insertion-ordered set of keys of any type.
 */
package unnamed

import java.util.LinkedHashSet

data class CalendarWidgetOverflow(
    val top: Float,
    val keys: LinkedHashSet<Any>,
)
