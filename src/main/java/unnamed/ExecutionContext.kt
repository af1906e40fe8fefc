/*
 * Keyed context where each Element is itself a one-entry context; lookup, removal and combining
 * all go by key, with EmptyExecutionContext as the empty result.
 */
package unnamed

interface ExecutionContext {
    /**
     * 作用同[Element.key]，唯一标识[Element]
     */
    public interface Key<E : Element>

    public operator fun <E : Element> get(key: Key<E>): E?

    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    public fun minusKey(key: Key<*>): ExecutionContext

    public operator fun plus(context: ExecutionContext): ExecutionContext

    /**
     * 上下文中的单个元素，自身也是一个上下文。
     */
    public interface Element : ExecutionContext {
        public val key: Key<*>

        public override operator fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        public override fun minusKey(key: Key<*>): ExecutionContext =
            if (this.key == key) EmptyExecutionContext else this

        /**
         * Adding the empty context returns this unchanged; otherwise every element of context is
         * folded in with ContextPlusStep, starting from this.
         */
        public override operator fun plus(context: ExecutionContext): ExecutionContext =
            if (context === EmptyExecutionContext) this else context.fold(this, ContextPlusStep())
    }
}
