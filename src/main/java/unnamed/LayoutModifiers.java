package unnamed;

public final class LayoutModifiers {
    public static UiModifier sizedModifier(ComposeRecorder composer, boolean z, boolean z2, UiModifier.Companion modifierCompanion, float f) {
        composer.changed(z);
        composer.changed(z2);
        return androidx.compose.foundation.layout.b.i(modifierCompanion, f);
    }
}
