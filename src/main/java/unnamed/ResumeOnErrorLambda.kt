package unnamed

class ResumeOnErrorLambda : SingleParamCallback {
    private val scope: kxp<Function2<pzc, Int, Unit>>

    constructor(scope: kxp<Function2<pzc, Int, Unit>>) {
        this.scope = scope
    }

    override fun invoke(cause: Any?): Any? {
        // The cause is ignored, and every invocation passes null to the scope.
        scope.l(null)
        return Unit
    }
}
