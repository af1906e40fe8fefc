/*
 * Predicate function that returns true only for TargetNode instances and false for null.
 */
package unnamed

object InstanceOfPredicateLambda : (Any?) -> Boolean {
    override fun invoke(obj: Any?): Boolean {
        return obj is TargetNode
    }
}
