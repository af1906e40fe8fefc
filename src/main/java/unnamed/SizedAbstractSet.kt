/*
 * Abstract mutable set built on java.util.AbstractSet; subclasses must supply size.
 */
package unnamed

import java.util.AbstractSet

abstract class SizedAbstractSet <E : Any?> : AbstractSet<E>, MutableSet<E> {
    constructor() : super()

    constructor(marker: Int) : super()

    abstract override val size: Int
        get
}
