package unnamed

class ItemCallbacks {
    companion object {
        // Callback that ignores the given scope.
        @JvmField
        val INSTANCE: (InspectorScope) -> Unit = {}
    }
}
