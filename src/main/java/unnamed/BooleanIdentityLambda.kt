/*
 * Singleton function that returns its Boolean argument unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object BooleanIdentityLambda : Lambda<Boolean>(1), Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean {
        return p1
    }
}
