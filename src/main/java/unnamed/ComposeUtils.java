/*
 * Two unrelated helpers: one registers a provider algorithm name, the other emits a
 * height-modified layout node.
 */
package unnamed;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeUtils {
    /**
     * Appends str to sb, registers str2 for the identifier with the finished text as its value,
     * and returns a fresh builder for the next entry; sb keeps the full text.
     */
    public static StringBuilder addAlgorithm(ObjectIdentifier objectIdentifier, String str, String str2, StringBuilder sb, ConfigurableProvider configurableProvider) {
        sb.append(str);
        configurableProvider.addAlgorithm(str2, objectIdentifier, sb.toString());
        return new StringBuilder();
    }

    public static void applyPadding(Modifier.Companion modifierCompanion, float f, Composer composer) {
        FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, f));
        // Closes a replace group, so the caller must already have one open.
        composer.endReplaceGroup();
    }
}
