/*
 * Collects a flow, skipping empty values, and starts each value it receives; reaching the end
 * always throws.
 */
package unnamed

internal suspend fun textInputInterceptCoroutine(
    session: ContentSetup,
    inputSession: InputSession,
    inputInterceptor: InputInterceptor
): Any? {

    val zip = FlowUtils.observe { throw NullPointerException() }
    collectSkippingEmpty(zip) { value ->
        value.start()
    }

    error("Interceptors flow should never terminate.")
}
