/*
 * Callback that, when invoked, writes the state resolved from the repository into a shared
 * reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ResultSetter(
    private val result: Ref.ObjectRef<Any?>, 
    private val repo: Repository
 ) : () -> Unit {
    override fun invoke() {
        result.element = resolveState(repo, EmptyStateHolder.EmptyValueState)
    }
}
