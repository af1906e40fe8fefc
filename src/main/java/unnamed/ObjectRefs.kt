/*
 * Calls ResultKt.b on the value, then returns a fresh ObjectRef whose element is null.
 */
package unnamed

import kotlin.jvm.internal.Ref

fun createRef(value: Any?): Ref.ObjectRef<Any?> {
    ResultKt.b(value)
    return Ref.ObjectRef()
}
