package unnamed

/** Fold step that keeps the element if it is a [ProviderImpl], else the accumulated value. */
object ProviderImplPreferringReducer :
    (Any?, Any?) -> Any? {
    /**
     * A fold keeps the last ProviderImpl seen, or the initial value if none.
     */
    override fun invoke(acc: Any?, element: Any?): Any? {
        if (element is ProviderImpl) {
            return element
        }
        return acc
    }
}
