/*
 * A zero-argument function returning source.value() on each invoke.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ProxyLambda(val source: ValueSource) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return source.value()
    }

}
