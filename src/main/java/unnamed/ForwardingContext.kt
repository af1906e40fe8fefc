/*
 * Lookups and folds go straight to the delegate, while every operation that builds a new context
 * is rewrapped by the subclass's combine. Equality and hashing use only the delegate, so a wrapper
 * compares equal to a bare context that equals its delegate.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineContext] that forwards to [delegate]; results of [minusKey] and [plus]
 * are passed through [combine].
 */
public abstract class ForwardingContext(public val delegate: CoroutineContext) : CoroutineContext {
    /**
     * Receives this wrapper and the context the delegate just produced, so a subclass can keep its
     * own state when it rewraps.
     */
    public abstract fun combine(forwarding: ForwardingContext, context: CoroutineContext): WrappedContext

    /**
     * Unwraps the other side when it is also a wrapper, so two wrappers with equal delegates are
     * equal.
     */
    public final override fun equals(other: Any?): Boolean =
        this === other || delegate == (if (other is ForwardingContext) other.delegate else other)

    public final override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        delegate.fold(initial, operation)

    public final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        delegate[key]

    public final override fun hashCode(): Int = delegate.hashCode()

    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        combine(this, delegate.minusKey(key))

    public final override fun plus(context: CoroutineContext): CoroutineContext =
        combine(this, delegate.plus(context))

    public final override fun toString(): String = "ForwardingCoroutineContext(delegate=$delegate)"
}
