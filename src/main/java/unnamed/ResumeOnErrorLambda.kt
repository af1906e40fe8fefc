/*
 * Ignores the cause it receives, calls l with null on the captured scope, then returns Unit.
 */
package unnamed

import androidx.compose.runtime.Composer

class ResumeOnErrorLambda : Function1<Any?, Any?> {
    private val scope: kxp<Function2<Composer, Int, Unit>>

    constructor(scope: kxp<Function2<Composer, Int, Unit>>) {
        this.scope = scope
    }

    override fun invoke(cause: Any?): Any? {
        scope.l(null)
        return Unit
    }
}
