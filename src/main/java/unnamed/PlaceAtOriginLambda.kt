package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Places target with its top-left corner at (0, 0).
 */
class PlaceAtOriginLambda(val target: qgp) : Lambda<Any?>(1), bbh<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        qgp.a.h(p1 as qgp.a, target, 0, 0)
        return jvx.a
    }
}
