/*
 * Singleton function reference to the ContextComponent constructor; each invoke builds a new
 * ContextComponent from the given Context.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

internal object ContextConstructorRef : FunctionReferenceImpl(1, ContextComponent::class.java, "<init>", "<init>(Landroid/content/Context;)V", 0), Function1<Context, ContextComponent> {
    override fun invoke(p0: Context): ContextComponent {
        return ContextComponent(p0)
    }
}
