package unnamed;

final class ActionNodeElement extends hyl {
    public final zah<jvx> action;

    public ActionNodeElement(zah<jvx> action) {
        this.action = action;
    }

    @Override
    public final zxl.c create() {
        return new ActionModifierNode(this.action);
    }

    /**
     * Equality uses action identity, so a new lambda instance counts as a change and triggers
     * update.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionNodeElement)) return false;
        else {
            ActionNodeElement element = (ActionNodeElement) other;
            return this.action == element.action;
        }
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }

    @Override
    public final void update(zxl.c node) {
        ((ActionModifierNode) node).onAction = this.action;
    }
}
