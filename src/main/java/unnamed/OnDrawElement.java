package unnamed;

public final class OnDrawElement extends ModifierNodeElement implements SessionConfigHolder {


    public final SingleParamCallback<SemanticsReceiver, UnitValue> properties;


    public final boolean mergeDescendants;

    public OnDrawElement(SingleParamCallback properties, boolean mergeDescendants) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }

    @Override
    public final Modifier4.ModifierNodeImpl create() {
        return new SemanticsModifierNode(this.mergeDescendants, false, this.properties);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnDrawElement) {
            OnDrawElement onDrawElement = (OnDrawElement) obj;
            return this.mergeDescendants == onDrawElement.mergeDescendants && this.properties == onDrawElement.properties;
        }
        return false;
    }

    @Override // unnamed.SessionConfigHolder
    public final SemanticsConfiguration getSessionConfig() {
        SemanticsConfiguration semanticsConfiguration = new SemanticsConfiguration();
        semanticsConfiguration.isMergingDescendants = this.mergeDescendants;
        this.properties.invoke(semanticsConfiguration);
        return semanticsConfiguration;
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode() + (Boolean.hashCode(this.mergeDescendants) * 31);
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(Modifier4.ModifierNodeImpl modifierNode) {
        SemanticsModifierNode node = (SemanticsModifierNode) modifierNode;
        node.mergeDescendants = this.mergeDescendants;
        node.properties = this.properties;
    }
}
