/*
 * Reports as a boxed Boolean whether controller.store currently yields a value equal to expected.
 */
package unnamed

class EqualsCheckSupplier : Function0<Any?> {
    private val controller: SyncRetryController
    private val expected: ExpectedValue

    constructor(controller: SyncRetryController, expected: ExpectedValue) {
        this.controller = controller
        this.expected = expected
    }

    override fun invoke(): Any? {
        // The store is read again on every call.
        return java.lang.Boolean.valueOf(controller.store.invoke() == expected)
    }
}
