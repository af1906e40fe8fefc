package unnamed

/**
 * A base for iterators over Measurable items. Subclasses supply hasNext and next.
 */
abstract class MeasurableIterator : Iterator<Measurable>
