/*
 * Compose entry point that resolves defaults for a grid-like note section and hands everything to
 * GridContent.layout. It packs change bits for each parameter into dirty and skips the body when
 * nothing changed. It computes the default state, fling and overscroll when needed, remembers a
 * SlotCache built from the columns and horizontal arrangement, and registers a restart lambda so
 * recomposition calls it again.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.PaddingValues;

public final class NoteSectionComposables
{
    public static final void NoteSection(final GridColumnSpec.Cells columns, final Modifier modifier, final ListConfig gridState, final PaddingValues contentPadding, final Arrangement.Vertical verticalArrangement, final Arrangement.Horizontal horizontalArrangement, final FlingHandler flingHandler, boolean userScrollEnabled, final OverscrollHandler overscroll, final Function1 content, final Composer composer, final int changed, final int defaults) {
        final Composer composerImpl = composer.startRestartGroup(-2072102870);
        // Change-tracking bits for each parameter.
        int dirty = changed | (composerImpl.changed(columns) ? 4 : 2);
        // When the caller has already encoded a slot's state (its bits in changed are non-zero),
        // the comparison is skipped; otherwise the higher value of each pair marks the argument as
        // changed, for example 32 rather than 16 for modifier.
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changed(modifier) ? 32 : 16);
        }
        ListConfig state = gridState;
        // With the default bit set in defaults, the passed gridState is ignored, so its slot is
        // marked unchanged (0x80).
        if ((defaults & 0x4) != 0x0) {
            dirty |= 0x80;
        }
        else if (composerImpl.changed(gridState)) {
            dirty |= 0x100;
        }
        else {
            dirty |= 0x80;
        }
        dirty = dirty | (composerImpl.changed(contentPadding) ? 2048 : 1024) | 0x6000;
        if ((changed & 0x30000) == 0x0) {
            dirty |= (composerImpl.changed(verticalArrangement) ? 131072 : 65536);
        }
        if ((changed & 0x180000) == 0x0) {
            dirty |= (composerImpl.changed(horizontalArrangement) ? 1048576 : 524288);
        }
        dirty |= 0x16400000;
        final int contentDirty = composerImpl.changedInstance(content) ? 4 : 2;
        FlingHandler fling;
        OverscrollHandler overscrollEffect;
        // The body runs unless every slot matches the all-unchanged pattern and content is
        // unchanged; bit 0 of dirty forces it to run.
        if (composerImpl.shouldExecute((0x12492493 & dirty) != 0x12492492 || (contentDirty & 3) != 2, dirty & 0x1)) {
            composerImpl.startDefaults();
            final Object empty = Composer.Companion.getEmpty();
            int resolved;
            // On a recomposition whose defaults are still valid, default computation is skipped
            // and the passed handlers are reused, with the defaulted gridState slot cleared.
            if ((changed & 0x1) != 0x0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                fling = flingHandler;
                overscrollEffect = overscroll;
                resolved = ((defaults & 0x4) != 0x0 ? dirty & ~0x380 : dirty) & 0x8E3FFFFF;
            }
            else {
                if ((defaults & 0x4) != 0x0) {
                    state = ListConfigDefaults.remember(composerImpl);
                    dirty &= ~0x380;
                }
                // The fling handler is remembered and is rebuilt only when the decay spec changes
                // or nothing has been stored yet.
                final DecaySpec decaySpec = DecaySpecs.rememberDefault(composerImpl);
                final boolean decayChanged = composerImpl.changed(decaySpec);
                Object remembered = composerImpl.rememberedValue();
                if (decayChanged || remembered == empty) {
                    remembered = new DecayFlingHandler(decaySpec);
                    composerImpl.updateRememberedValue(remembered);
                }
                fling = (DecayFlingHandler) remembered;
                overscrollEffect = OverscrollHandlers.remember(composerImpl);
                resolved = dirty & 0x8E3FFFFF;
                userScrollEnabled = true;
            }
            composerImpl.endDefaults();
            // Collects the change bits of columns (low bits) and horizontalArrangement (shifted
            // down from bit 15 on) to decide whether the cached slots are stale.
            final int slotDirty = resolved & 0xE | resolved >> 15 & 0x70;
            final int invalid = ((slotDirty & 0xE ^ 6) > 4 && composerImpl.changed(columns) || (slotDirty & 6) == 4 ? 1 : 0)
                    | (((slotDirty & 0x70 ^ 0x30) <= 32 || !composerImpl.changed(horizontalArrangement)) && (slotDirty & 0x30) != 32 ? 0 : 1);
            Object slots = composerImpl.rememberedValue();
            // The SlotCache is rebuilt when either input changed or on first composition, so span
            // measurement follows the current columns and spacing.
            if (invalid != 0 || slots == empty) {
                slots = new SlotCache(new GridSpanMeasurer(columns, horizontalArrangement));
                composerImpl.updateRememberedValue(slots);
            }
            final SlotsProvider slotsProvider = (SlotsProvider) slots;
            final int shifted = resolved >> 3;
            // The two flag words repack the resolved bits into the positions GridContent.layout
            // expects for its own parameter order.
            GridContent.layout(modifier, state, slotsProvider, contentPadding, fling, userScrollEnabled, overscrollEffect, verticalArrangement, horizontalArrangement, content, composerImpl,
                    shifted & 0x70 | (shifted & 0xE | 0x30000) | resolved & 0x1C00 | 0xC06000 | resolved << 12 & 0x70000000,
                    resolved >> 18 & 0xE | contentDirty << 3 & 0x70);
        }
        else {
            composerImpl.skipToGroupEnd();
            overscrollEffect = overscroll;
            fling = flingHandler;
        }
        final androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved state and handlers together with the
            // original changed and defaults values.
            scope.updateScope(new NoteSectionRecompose(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, fling, userScrollEnabled, overscrollEffect, content, changed, defaults));
        }
    }
}
