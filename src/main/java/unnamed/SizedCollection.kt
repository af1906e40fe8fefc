/*
 * Abstract collection whose final size property always delegates to the subclass's sizeOf.
 */
package unnamed

import java.util.AbstractCollection

public abstract class SizedCollection<E : Any?> : AbstractCollection<E>(), MutableCollection<E> {
    public abstract fun sizeOf(): Int

    public final override val size: Int
        get() = sizeOf()
}
