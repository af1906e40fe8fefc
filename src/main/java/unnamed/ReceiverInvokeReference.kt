package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverInvokeReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<TodoRecord, Unit> {
    /**
     * The bound receiver must be a MainViewModel, or the cast throws.
     */
    override operator fun invoke(it: TodoRecord) {
        (receiver as MainViewModel).completeTodo(it)
    }
}
