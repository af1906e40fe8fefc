package unnamed

private class StateNodeElement(
    private val params: se3,
    private val flag: Boolean,
    private val inspectorInfo: InspectorScope.() -> Unit
) : hyl<UiModifier.ModifierNodeImpl>() {
    public override fun create(): UiModifier.ModifierNodeImpl {
        val rs = StreamSession()
        rs.session = params
        rs.started = flag
        return rs
    }

    /**
     * Equality uses only params and flag, so elements differing only in inspectorInfo count as
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val qs = (other as? StateNodeElement) ?: return false
        if (params != qs.params || flag != qs.flag) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        return 31 * params.hashCode() + flag.hashCode()
    }

    /**
     * The node must be a StreamSession. Keep these assignments matching create().
     */
    public override fun update(node: UiModifier.ModifierNodeImpl) {
        val rs = node as StreamSession
        rs.session = params
        rs.started = flag
    }
}
