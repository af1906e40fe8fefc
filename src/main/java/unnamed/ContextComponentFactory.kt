/*
 * A function-reference object for the ContextComponent constructor: invoke casts its single
 * argument to Context and returns a new ContextComponent built from it. The shared INSTANCE
 * records arity 1 and that constructor's JVM signature.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

class ContextComponentFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), OneArgFunction {
    override fun invoke(o: Any?): Any? {
        val context = o as Context
        return ContextComponent(context)
    }

    companion object {
        @JvmField
        val INSTANCE = ContextComponentFactory(
            1,
            ContextComponent::class.java,
            "<init>",
            "<init>(Landroid/content/Context;)V",
            0
        )
    }
}
