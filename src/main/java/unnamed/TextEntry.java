package unnamed;

public final class TextEntry extends Modifier3.ModifierNodeImpl implements SemanticsModifier2 {
    public String text;

    @Override
    public final void applySemantics(ItemEvent builder) {
        String text = this.text;
        builder.set(r2t.A, text);
    }
}
