/*
 * Singleton function object that builds a new ContextComponent from each Context it receives.
 */
package unnamed

import android.content.Context

// 构造函数引用 ::ContextComponent
object ContextComponentConstructorRef : (Context) -> ContextComponent {
    override fun invoke(context: Context): ContextComponent {
        return ContextComponent(context)
    }
}
