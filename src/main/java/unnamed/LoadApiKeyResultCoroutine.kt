package unnamed

class LoadApiKeyResultCoroutine(private val viewModel: SettingsMcpViewModel, zcd1: zcd<in LoadApiKeyResultCoroutine>?) 
    : msv(2, zcd1 as zcd<Any?>?), pbh {
    private var label = 0

    override fun create(o: Any?, zcd1: zcd<*>): zcd<jvx> {
        return LoadApiKeyResultCoroutine(viewModel, zcd1 as zcd<in LoadApiKeyResultCoroutine>) as zcd<jvx>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as pgd, o1 as zcd<*>) as LoadApiKeyResultCoroutine).invokeSuspend(jvx.a)
    }

    /**
     * label 0 issues the request and returns its result directly if it does not suspend. label 1
     * returns the resumed value unchanged.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val a1 = label
        if (a1 != 0) {
            if (a1 == 1) {
                x2r.b(o)
                return o
            }
            Logger4.error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        x2r.b(o)
        val c3 = viewModel.client
        label = 1
        // Requests a McpUserAccessKey, passing this coroutine as the continuation.
        val o1 = c3.request(McpUserAccessKey::class.java, FetchMcpAccessKeySuspend(3, null), this)
        if (o1 == rgd.COROUTINE_SUSPENDED) {
            return rgd.COROUTINE_SUSPENDED
        }
        return o1
    }
}
