/*
 * Composable body that emits nothing and skips its group when the composer reports execution isn't
 * needed.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class ValidatorLambda :
    Function2<Composer, Int, Unit>,
    Lambda<Unit>(2) {
    override fun invoke(composer: Composer, changed: Int) {
        // changed = 2 passes false and 0, letting the composer skip; changed = 3 passes true.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance: ValidatorLambda = ValidatorLambda()
    }
}
