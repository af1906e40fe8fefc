/*
 * A composable that lays out its content in a box-style layout with an alignment. The modifier
 * defaults to empty and the alignment to center when the matching bit of i2 is set. Change flags
 * are built from i and the composer, and the body is skipped when nothing changed. Otherwise it
 * remembers a ThemedContentBody built from the measure policy and content. At the end it registers
 * ThemedContentRestart so the composer can rerun it with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;

public final class ThemedContentKt {
    public static final void ThemedContent(Modifier modifier4, Alignment alignmentDefaults, ComposableLambdaImpl composableLambdaImpl, Composer composer, int i, int i2) {
        int i3;
        int i4;
        Composer composerImpl = composer.startRestartGroup(380139498);
        // Bit 0 of i2 marks a defaulted modifier and bit 1 a defaulted alignment. A defaulted
        // parameter gets its flag bits set outright (6 or 48) instead of asking the composer
        // whether the argument changed.
        int i5 = 1 & i2;
        if (i5 != 0) {
            i3 = i | 6;
        } else {
            if ((i & 6) == 0) {
                i3 = i | (composerImpl.changed(modifier4) ? 4 : 2);
            } else {
                i3 = i;
            }
        }
        int i6 = i2 & 2;
        if (i6 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.changed(alignmentDefaults) ? 32 : 16;
        }
        // The third slot's bits (384) are always set; the content lambda's slot gets 2048 when its
        // instance changed and 1024 when it did not.
        int i7 = i3 | 384;
        if ((i & 3072) == 0) {
            i7 |= composerImpl.changedInstance(composableLambdaImpl) ? 2048 : 1024;
        }
        boolean z = true;
        // 1171 picks the bits for the force flag and for the modifier, alignment, third and
        // content slots; 1170 means all report unchanged. For example, 2 + 16 + 384 + 1024 masks
        // to 1170 and may skip, while a changed lambda (2048 instead of 1024) masks to 146 and
        // runs.
        if (composerImpl.shouldExecute((i7 & 1171) != 1170, i7 & 1)) {
            Modifier modifier42 = i5 != 0 ? Modifier.companion.empty : modifier4;
            Alignment alignmentDefaults2 = i6 != 0 ? Alignment.Companion.getCenter() : alignmentDefaults;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentDefaults2, false);
            // z stays true only when the content slot reads 2048, so either a new lambda instance
            // or a new measure policy rebuilds the remembered body.
            if ((i7 & 7168) != 2048) {
                z = false;
            }
            boolean changed = z | composerImpl.changed(measurePolicy);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ThemedContentBody(measurePolicy, composableLambdaImpl);
                composerImpl.updateRememberedValue(remembered);
            }
            ReusedSlots.ReusableSlot(modifier42, (Function2) remembered, composerImpl, i7 & 14, 0);
            // The resolved defaults are written back, so the restart lambda below receives them.
            modifier4 = modifier42;
            alignmentDefaults = alignmentDefaults2;
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ThemedContentRestart(modifier4, alignmentDefaults, composableLambdaImpl, i, i2));
        }
    }
}
