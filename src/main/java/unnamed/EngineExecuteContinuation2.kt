/*
 * Holds the state of a suspended EngineInterceptor.execute call so that the call can resume. The
 * fields keep the engine, request, data, options and shared references across each suspension.
 */
package unnamed

import kotlin.jvm.internal.Ref

class EngineExecuteContinuation2(
    private val owner: EngineInterceptor,
    completion: ContinuationImpl2?,
) : ContinuationImpl2(completion) {
    @JvmField
    var engine: EngineInterceptor? = null

    @JvmField
    var request: ExecuteRequest? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var options: Any? = null

    @JvmField
    var fetchedRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var resultRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var dataRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var sourceRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var labelBits: Int = 0

    /**
     * Saves the resumed value and sets the top bit of labelBits. It then re-enters execute with
     * this object as its only non-null argument.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return EngineInterceptor.execute(owner, null, null, null, null, this)
    }
}
