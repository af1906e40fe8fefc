/*
 * Wraps LongAudioEditorRow as a two-argument composable function that takes a Composer and changed
 * flags, so the stored controller's row can be invoked again when recomposed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongAudioEditorRowFunction implements Function2 {
    public final AudioSectionController content;
    public final int flags;

    public LongAudioEditorRowFunction(AudioSectionController audioSectionController,
            int n) {
        this.content = audioSectionController;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((Integer) object2).getClass();
        // The stored flags are reused rather than the passed-in ones, and bit 1 marks the call as
        // forced.
        int n = this.flags | 1;

        LongAudioComposeKt.LongAudioEditorRow(this.content, (Composer) object,
                RecomposeScopeImplKt.updateChangedFlags(n));
        return Unit.INSTANCE;
    }
}
