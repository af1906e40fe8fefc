package unnamed;

public final class ToggleVisibilityAction implements ThunkCallback {

    public final ToggleNode node;

    public ToggleVisibilityAction(ToggleNode toggleNode) {
        this.node = toggleNode;
    }

    @Override
    public final Object invoke() {
        ToggleNode toggleNode = this.node;
        // Requests the inverse of checked; checked itself is not written here.
        toggleNode.onCheckedChange.invoke(Boolean.valueOf(!toggleNode.checked));
        return UnitValue.UNIT;
    }
}
