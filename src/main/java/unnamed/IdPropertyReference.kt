package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

object IdPropertyReference : MutablePropertyReference1Impl(
    TodoRecord::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TodoRecord).getId()
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TodoRecord).setId(value as String)
    }

}
