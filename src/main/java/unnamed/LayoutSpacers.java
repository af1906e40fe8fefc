package unnamed;

public final class LayoutSpacers {
    public static Modifier4 spacerThenSized(Modifier4.ModifierCompanion spacerModifier, float spacerHeight, Composer composer, Modifier4.ModifierCompanion fillModifier, float fillFraction) {
        Modifier4 spacer = androidx.compose.foundation.layout.b.i(spacerModifier, spacerHeight);
        FieldMath.emitLayoutNode(composer, spacer);
        return androidx.compose.foundation.layout.b.g(fillModifier, fillFraction);
    }
}
