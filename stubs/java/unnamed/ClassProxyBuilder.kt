// Stand-in for the proxy builder the print code calls (PdfPrinter, PrintLayoutHandler): the app's
// library makes a subclass of an abstract class at run time as Dalvik code, which the host can't
// load; this one makes it with Byte Buddy on the JVM. Each public method the class declares goes to
// the handler (the print callbacks: onLayoutFinished, onWriteFinished, ...); Object's stay.
package unnamed

import java.lang.reflect.InvocationHandler
import net.bytebuddy.ByteBuddy
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy
import net.bytebuddy.implementation.InvocationHandlerAdapter
import net.bytebuddy.matcher.ElementMatchers.isDeclaredBy
import net.bytebuddy.matcher.ElementMatchers.isPublic
import net.bytebuddy.matcher.ElementMatchers.nameContains
import net.bytebuddy.matcher.ElementMatchers.not

class ClassProxyBuilder<T>(private val type: Class<T>) {
    var handler: InvocationHandler? = null

    fun build(): T {
        val calls = handler ?: throw IllegalArgumentException("handler == null")
        val proxy = ByteBuddy().subclass(type)
            .method(isPublic<net.bytebuddy.description.method.MethodDescription>()
                .and(not(isDeclaredBy(Any::class.java))).and(not(nameContains("$"))))
            .intercept(InvocationHandlerAdapter.of(calls))
            .make()
            .load(type.classLoader, ClassLoadingStrategy.Default.WRAPPER)
            .loaded
        return proxy.getDeclaredConstructor().newInstance()
    }
}
