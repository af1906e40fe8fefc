/*
 * Reaches Throwable's suppressed-exception methods through reflection, looked up once when
 * SuppressedMethods is first used. If a method is not found, adding does nothing and reading
 * returns an empty list.
 */
package unnamed

import java.lang.reflect.Method

open class SuppressedExceptionHelper {
    open fun addSuppressedException(e: Throwable, second: Throwable) {
        val addMethod = SuppressedMethods.addSuppressedMethod ?: return
        addMethod.invoke(e, second)
    }

    open fun getSuppressedExceptions(e: Throwable): List<Throwable> {
        val getMethod = SuppressedMethods.getSuppressedMethod ?: return emptyList()
        // Invoked with an empty argument array; a null result becomes an empty list, otherwise
        // asList gives a list view over the returned array.
        val suppressed = getMethod.invoke(e, *arrayOfNulls<Any?>(0)) as Array<Throwable>?
        return if (suppressed == null) emptyList() else suppressed.asList()
    }

    // 通过反射查找 Throwable 上的 addSuppressed / getSuppressed 方法
    object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            var addSuppressed: Method? = null
            var getSuppressed: Method? = null
            val throwables: Array<Method> = Throwable::class.java.methods

            for (throwable: Method in throwables) {
                if (throwable.getName() == "addSuppressed") {
                    val parameters = throwable.getParameterTypes()
                    // Only the overload taking a single Throwable counts, and the first match ends
                    // the search.
                    if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
                        addSuppressed = throwable
                        break
                    }
                }
            }

            addSuppressedMethod = addSuppressed

            // Matched by name alone, with no check of its parameters.
            for (throwable: Method in throwables) {
                if (throwable.getName() == "getSuppressed") {
                    getSuppressed = throwable
                    break
                }
            }

            getSuppressedMethod = getSuppressed
        }
    }
}
