/*
 * A composable body that takes the AndroidComposeView from host, remembers two host-tied values
 * from k1z and l1z, passes each with that view to ygf.e, and then gives the view and content to
 * wrapper.a.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

internal class ComposeContentLambda5(
    private val host: n1z,
    private val wrapper: jzc,
    private val content: Function2<in Composer, in Int, Unit>,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val changed = (o1 as Number).toInt()
        // Runs the body unless the low two bits of changed are exactly 2 and the composer allows
        // skipping; otherwise it skips to the end of this group.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val owner: AndroidComposeView = host.a_4
            val composer2 = composer
            // host 变化或尚无记住的值时重新创建效果块
            val hostChanged = composer2.q(host)
            var rememberedValue: Any? = composer2.p()
            if (hostChanged || rememberedValue === Composer.Empty) {
                rememberedValue = k1z(host, null)
                composer2.G(rememberedValue)
            }
            ygf.e(composer2, rememberedValue as Function2<Any?, Any?, Any?>, owner)
            val composer3 = composer
            // The second block repeats the check with l1z; remembered values are read by position,
            // so these two blocks must stay in this order.
            val hostChanged2 = composer3.q(host)
            rememberedValue = composer3.p()
            if (hostChanged2 || rememberedValue === Composer.Empty) {
                rememberedValue = l1z(host, null)
                composer3.G(rememberedValue)
            }
            ygf.e(composer3, rememberedValue as Function2<Any?, Any?, Any?>, owner)
            wrapper.a(owner, content, composer3, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
