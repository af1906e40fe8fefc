/*
 * Wraps a function as a ComputedValue that compute simply invokes with the given context.
 */
package unnamed

class ComputedValueHolder<T>(@JvmField val callBuilderFactory: (CallBuilderFactory) -> T): ComputedValue<T>
{
    override fun compute(computationContext: ComputationContext): T = callBuilderFactory(computationContext)

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is ComputedValueHolder<*>) return false

        // Lambdas without their own equals compare by identity, so two holders match only when
        // they share the same function object.
        if (callBuilderFactory != other.callBuilderFactory) return false

        return true
    }

    override fun hashCode(): Int
    {
        return callBuilderFactory.hashCode()
    }

    override fun toString(): String
    {
        return "ComputedValueHolder(compute=$callBuilderFactory)"
    }
}
