/*
 * Abstract iterator over Compose Measurable elements; subclasses supply next and hasNext.
 */
package unnamed

import androidx.compose.ui.layout.Measurable

abstract class MeasurableIterator : Iterator<Measurable>
