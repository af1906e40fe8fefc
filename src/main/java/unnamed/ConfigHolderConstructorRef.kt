/*
 * A zero-argument function reference to the ConfigHolder constructor. Each invoke builds a new
 * ConfigHolder, and the shared factory describes the constructor as "<init>" with signature
 * "<init>()V".
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ConfigHolderConstructorRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any {
        return ConfigHolder()
    }

    companion object {
        @JvmField
        val factory = ConfigHolderConstructorRef(
            0,
            ConfigHolder::class.java,
            "<init>",
            "<init>()V",
            0
        )
    }
}
