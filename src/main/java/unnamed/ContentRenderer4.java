/*
 * Composable body that shows StorageUsageContent with an action lambda built from the held
 * content, or skips its group when the composer reports no work is needed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer4 implements Function2 {
    public final Modifier2 content;

    public ContentRenderer4(Modifier2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // In the changed flags, low bits equal to 2 mean the inputs are known unchanged, so only
        // then may the composer skip; bit 0 is passed on to decide whether skipping is allowed.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier2 content = this.content;
            boolean changed = composer.changedInstance(content);
            Object rememberedValue = composer.rememberedValue();
            // The lambda is rebuilt only on first composition (empty slot) or when a different
            // content instance arrives, keeping its identity stable across recompositions.
            if (changed || rememberedValue == unnamed.ComposerCompanion.EmptySlot) {
                rememberedValue = new ContentLambda(content, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            StorageUsageKt.StorageUsageContent((Function0) rememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
