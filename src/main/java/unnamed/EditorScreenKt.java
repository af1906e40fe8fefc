/*
 * Renders a lazily laid-out list whose items, semantics, prefetch and animation all come from the
 * passed BillingItemLoader, following the Compose restartable-group protocol. The caller's change
 * flags and the composer's per-argument comparisons are first folded into two dirty words, and all
 * work is skipped when every tracked argument reports no change. Otherwise defaulted layout
 * arguments resolve to null. The method then remembers, in a fixed slot order, an item provider, a
 * semantics state, a coroutine scope, a measure policy and, only when scrolling is enabled, a
 * beyond-bounds state, and emits the layout.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;

public final class EditorScreenKt {
    /**
     * changed and changed1 carry three bits per argument from the caller, with bit 0 of changed as
     * a separate flag. defaultFlags marks which of the last four layout arguments take their
     * defaults.
     */
    public static final void EditorContent(Modifier modifier, BillingItemLoader billingItemLoader, PaddingValues2 paddingValues,
            boolean reversed, boolean vertical, ChatSettings colorPalette, boolean scrollEnabled, ChatTheme chatTheme,
            Alignment2.HorizontalAlignment horizontalAlignment, Arrangement.HorizontalArrangement horizontalArrangement,
            Alignment2.VerticalAlignment verticalAlignment, Arrangement.ArrangementVertical arrangementVertical,
            Function1 singleParamCallback, Composer composer, int changed, int changed1, int defaultFlags) {
        Composer group = composer.startRestartGroup(924924659);
        int dirty;
        // Slot encoding used throughout: the first argument's state sits in bits 1–2, where 4
        // means changed and 2 means the same. A zero slot means the caller did not know, so the
        // composer compares the value with its stored copy. Each later argument uses the same
        // pattern three bits higher, e.g. billingItemLoader at 0x30 writes 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (group.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.changed(billingItemLoader) ? 32 : 16;
        }
        int unchangedArgBit = 128;
        if ((changed & 0x180) == 0) {
            dirty |= group.changed(paddingValues) ? 256 : 128;
        }
        int unchangedCallbackBit = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= group.changed(reversed) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= group.changed(vertical) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= group.changed(colorPalette) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= group.changed(scrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= group.changed(chatTheme) ? 8388608 : 4194304;
        }
        // This slot (bits 25–26) has no argument compared for it; it is always marked unchanged
        // and is cleared later by the 0xf1ffffff mask.
        if ((changed & 0x6000000) == 0) {
            dirty |= 0x2000000;
        }
        int defaultHorizontalAlignment = defaultFlags & 0x200;
        Alignment2.HorizontalAlignment horizontalAlignmentValue;
        // A defaulted argument is marked static (both state bits set), so it never triggers
        // recomposition. Its value is replaced with null in the defaults block below.
        if (defaultHorizontalAlignment != 0) {
            dirty |= 0x30000000;
            horizontalAlignmentValue = horizontalAlignment;
        } else {
            horizontalAlignmentValue = horizontalAlignment;
            if ((changed & 0x30000000) == 0) {
                dirty |= group.changed(horizontalAlignment) ? 536870912 : 268435456;
            }
        }
        int defaultHorizontalArrangement = defaultFlags & 0x400;
        int dirty1;
        // The second dirty word restarts at bits 1–2 for horizontalArrangement, then
        // verticalAlignment at 0x30, arrangementVertical at 0x180 and the callback at 0xc00.
        if (defaultHorizontalArrangement != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (group.changed(horizontalArrangement) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int defaultVerticalAlignment = defaultFlags & 0x800;
        if (defaultVerticalAlignment != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= group.changed(verticalAlignment) ? 32 : 16;
        }
        int defaultArrangementVertical = defaultFlags & 0x1000;
        if (defaultArrangementVertical != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= group.changed(arrangementVertical) ? 256 : unchangedArgBit;
        }
        // changedInstance compares by reference, so a new lambda instance counts as changed even
        // if it behaves the same.
        int dirtyFinal = (changed1 & 0xc00) == 0
                ? dirty1 | (group.changedInstance(singleParamCallback) ? 2048 : unchangedCallbackBit)
                : dirty1;
        boolean invalidated = true;
        Arrangement.HorizontalArrangement resolvedHorizontalArrangement;
        Alignment2.HorizontalAlignment resolvedHorizontalAlignment;
        Alignment2.VerticalAlignment resolvedVerticalAlignment;
        Arrangement.ArrangementVertical resolvedArrangementVertical;
        // Skip the body when none of the tracked arguments changed
        if (group.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyFinal & 0x493) != 1170, dirty & 1)) {
            group.startDefaults();
            StickyItemsMode noStickyMode = null;
            int maskedDirty;
            // When bit 0 of changed is set and the composer says defaults are still valid, default
            // evaluation is skipped and the passed values are kept. Otherwise each defaulted
            // argument becomes null.
            if ((changed & 1) != 0 && !group.getDefaultsInvalid()) {
                group.skipToGroupEnd();
                resolvedHorizontalArrangement = horizontalArrangement;
                resolvedVerticalAlignment = verticalAlignment;
                maskedDirty = dirty & 0xf1ffffff;
                resolvedArrangementVertical = arrangementVertical;
            } else {
                maskedDirty = dirty & 0xf1ffffff;
                if (defaultHorizontalAlignment != 0) {
                    horizontalAlignmentValue = null;
                }
                resolvedHorizontalArrangement = defaultHorizontalArrangement != 0 ? null : horizontalArrangement;
                resolvedVerticalAlignment = defaultVerticalAlignment != 0 ? null : verticalAlignment;
                if (defaultArrangementVertical != 0) {
                    resolvedArrangementVertical = null;
                } else {
                    resolvedArrangementVertical = arrangementVertical;
                }
            }
            group.endDefaults();
            // Shifting by 3 and masking with 0xe moves billingItemLoader's slot down to bits 1–3,
            // so the first-slot tests below apply to it.
            int shiftedBy3 = maskedDirty >> 3;
            int stateBits = shiftedBy3 & 0xe;
            int providerFlags = dirtyFinal >> 6 & 0x70 | stateBits;
            // Keeps the newest callback readable from inside the remembered provider, so a new
            // callback alone does not rebuild the provider.
            MutableState latestContent = SnapshotStates.rememberUpdatedState(singleParamCallback, group);
            // Rebuild when the loader's slot reads changed (4), or when it is in none of the known
            // states and the composer sees a new loader. For example, slot 2 (same) gives 2^6 = 4,
            // which is not above 4, so the composer is not asked.
            int providerInvalid = (providerFlags & 0xe ^ 6) > 4 && group.changed(billingItemLoader)
                    || (providerFlags & 6) == 4 ? 1 : 0;
            // Each rememberedValue call reads the next slot of the composition, so the remember
            // blocks below must run in the same order on every pass. The empty marker means the
            // slot has not been filled yet.
            Object cachedProvider = group.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (providerInvalid != 0 || cachedProvider == empty) {
                ItemScope itemScope = new ItemScope();
                itemScope.maxWidthState = new ParcelableIntValue(Integer.MAX_VALUE);
                itemScope.maxHeightState = new ParcelableIntValue(Integer.MAX_VALUE);
                LatestContentLambda contentLambda = new LatestContentLambda(latestContent);
                SnapshotPolicy policy = SnapshotPolicy.DEFAULT;
                // Two derived states are chained. contentState follows the latest callback, and
                // providerState builds the item provider from it, the loader and the item scope.
                // Both recompute only when a state they read changes.
                DerivedState contentState = SnapshotStates.derivedStateOf(contentLambda, policy);
                DerivedState providerState = SnapshotStates.derivedStateOf(
                        new ItemProviderLambda(contentState, billingItemLoader, itemScope), policy);
                // A property reference to State.value: every read through the remembered getter
                // returns the provider state's current value rather than a captured one.
                cachedProvider = new ItemProviderReference(providerState, State.class, "value",
                        "getValue()Ljava/lang/Object;", 0);
                group.updateRememberedValue(cachedProvider);
            }
            PropertyGetter rememberedProvider = (PropertyGetter) cachedProvider;
            int shiftedBy9 = maskedDirty >> 9;
            int semanticFlags = stateBits | shiftedBy9 & 0x70;
            // The semantics state is keyed on billingItemLoader and vertical. Bits 1–3 hold the
            // loader slot, and shiftedBy9 & 0x70 brings vertical's slot from bits 13–15 down to
            // 0x70, where 32 means changed.
            int semanticStateChanged = (semanticFlags & 0xe ^ 6) > 4 && group.changed(billingItemLoader)
                    || (semanticFlags & 6) == 4 ? 1 : 0;
            int semanticInvalid = ((semanticFlags & 0x70 ^ 0x30) > 32 && group.changed(vertical)
                    || (semanticFlags & 0x30) == 32 ? 1 : 0) | semanticStateChanged;
            Object cachedSemanticState = group.rememberedValue();
            if (semanticInvalid != 0 || cachedSemanticState == empty) {
                cachedSemanticState = new ListSemanticStateImpl(billingItemLoader, vertical);
                group.updateRememberedValue(cachedSemanticState);
            }
            ListSemanticState semanticState = (ListSemanticState) cachedSemanticState;
            Object cachedScope = group.rememberedValue();
            if (cachedScope == empty) {
                EmptyContext unusedContext = EmptyContextHolder.INSTANCE;
                // Created once and kept across recompositions, bound to the composer's apply
                // coroutine context; the measure policy receives it.
                cachedScope = CompositionScopes.create(group.getApplyCoroutineContext(), group);
                group.updateRememberedValue(cachedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cachedScope;
            RenderContext renderContext = (RenderContext) group.consume(CompositionLocals.localRenderContext);
            // stickyMode is null while a capture is in progress and DEFAULT otherwise. It is
            // compared below, so switching between the two rebuilds the measure policy.
            StickyItemsMode stickyMode = !((Boolean) group.consume(CompositionLocals.localCaptureInProgress)).booleanValue()
                    ? StickyItemsMode.Companion.DEFAULT
                    : noStickyMode;
            int shiftedBy18 = dirtyFinal << 18;
            // Repacks every slot the measure policy depends on into one word. Bits 4–15 keep
            // loader, padding, reversed and vertical. horizontalAlignment moves from 0x30000000 to
            // 0x180000. The second word's verticalAlignment, arrangementVertical and
            // horizontalArrangement slots move to 0xc00000, 0x6000000 and 0x30000000.
            int policyFlags = maskedDirty & 0xfff0 | shiftedBy9 & 0x380000 | shiftedBy18 & 0x1c00000
                    | shiftedBy18 & 0xe000000 | dirtyFinal << 27 & 0x70000000;
            boolean stateChangedForPolicy = (policyFlags & 0x70 ^ 0x30) > 32 && group.changed(billingItemLoader)
                    || (policyFlags & 0x30) == 32;
            // Each term uses the same rule: a changed slot forces a rebuild, and an uncertain slot
            // asks the composer. renderContext and stickyMode are always compared. The constant 0
            // only differs from its stored value before it is first stored.
            boolean policyInvalid = ((policyFlags & 0x380 ^ 0x180) > 256 && group.changed(paddingValues)
                    || (policyFlags & 0x180) == 256) | stateChangedForPolicy
                    | ((policyFlags & 0x1c00 ^ 0xc00) > 2048 && group.changed(reversed) || (policyFlags & 0xc00) == 2048)
                    | ((0xe000 & policyFlags ^ 0x6000) > 16384 && group.changed(vertical)
                            || (policyFlags & 0x6000) == 16384)
                    | group.changed(0)
                    | ((policyFlags & 0x380000 ^ 0x180000) > 1048576 && group.changed(horizontalAlignmentValue)
                            || (policyFlags & 0x180000) == 1048576)
                    | ((policyFlags & 0x1c00000 ^ 0xc00000) > 8388608 && group.changed(resolvedVerticalAlignment)
                            || (policyFlags & 0xc00000) == 8388608)
                    | ((policyFlags & 0xe000000 ^ 0x6000000) > 67108864 && group.changed(resolvedArrangementVertical)
                            || (policyFlags & 0x6000000) == 67108864)
                    | ((policyFlags & 0x70000000 ^ 0x30000000) > 536870912 && group.changed(resolvedHorizontalArrangement)
                            || (policyFlags & 0x30000000) == 536870912)
                    | group.changed(renderContext) | group.changed(stickyMode);
            Object cachedPolicy = group.rememberedValue();
            PropertyGetter itemProvider;
            if (!policyInvalid && cachedPolicy != empty) {
                itemProvider = rememberedProvider;
                resolvedHorizontalAlignment = horizontalAlignmentValue;
            } else {
                // The assignments inside the argument list also set itemProvider and
                // resolvedHorizontalAlignment. The restart lambda uses them, and the cached branch
                // above sets the same two variables.
                ListMeasurePolicy measurePolicy = new ListMeasurePolicy(billingItemLoader, vertical, paddingValues, reversed,
                        itemProvider = rememberedProvider, resolvedHorizontalArrangement, resolvedArrangementVertical,
                        coroutineScope, renderContext, stickyMode,
                        resolvedHorizontalAlignment = horizontalAlignmentValue, resolvedVerticalAlignment);
                group.updateRememberedValue(measurePolicy);
                cachedPolicy = measurePolicy;
            }
            LazyMeasurePolicy layoutPolicy = (LazyMeasurePolicy) cachedPolicy;
            Orientation2 orientation = vertical ? Orientation2.Vertical : Orientation2.Horizontal;
            Modifier beyondBoundsModifier;
            if (scrollEnabled) {
                // The two branches use different replace-group keys. This keeps the bounds state's
                // remembered slot confined to the enabled branch when scrollEnabled flips.
                group.startReplaceGroup(-2077147368);
                // Rebuilt when the loader's slot reads changed or the composer sees a new loader.
                // invalidated is always true here, so it simply stands for that result.
                boolean boundsInvalid = (((shiftedBy3 & 0xe ^ 6) <= 4 || !group.changed(billingItemLoader))
                        && (shiftedBy3 & 6) != 4 ? false : invalidated) | group.changed(0);
                Object cachedBoundsState = group.rememberedValue();
                if (boundsInvalid || cachedBoundsState == empty) {
                    cachedBoundsState = new BeyondBoundsState(billingItemLoader);
                    group.updateRememberedValue(cachedBoundsState);
                }
                beyondBoundsModifier = BeyondBoundsModifiers.create((BeyondBoundsState) cachedBoundsState,
                        billingItemLoader.boundsInfo, reversed, orientation);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-2076718545);
                group.endReplaceGroup();
                // Modifier.Companion is the empty modifier, so turning scrolling off leaves the
                // chain below unchanged.
                beyondBoundsModifier = Modifier.Companion;
            }
            // The modifier order is fixed. The caller's modifier comes first, then the loader's
            // measure and layout modifiers, semantics, beyond-bounds handling and the animator.
            // scrollable wraps that whole chain with the loader, orientation, theme and palette.
            LazyLayouts.layout(itemProvider,
                    ScrollableModifiers.scrollable(SemanticsModifiers.lazySemantics(
                            modifier.then(billingItemLoader.measureModifier).then(billingItemLoader.layoutModifier),
                            itemProvider, semanticState, orientation, scrollEnabled, reversed).then(beyondBoundsModifier)
                            .then(billingItemLoader.animator.modifier), billingItemLoader, orientation,
                            chatTheme, scrollEnabled, reversed, colorPalette, billingItemLoader.interactionSource, null),
                    billingItemLoader.prefetchState, layoutPolicy, group, 0);
        } else {
            // Skipped: the slot table advances past this group, and the passed arguments are
            // recorded for the restart lambda.
            group.skipToGroupEnd();
            resolvedHorizontalArrangement = horizontalArrangement;
            resolvedVerticalAlignment = verticalAlignment;
            resolvedHorizontalAlignment = horizontalAlignmentValue;
            resolvedArrangementVertical = arrangementVertical;
        }
        // endRestartGroup returns null when no restart is needed. Otherwise the scope gets a
        // lambda that calls this method again with the resolved arguments and the original flag
        // words.
        androidx.compose.runtime.ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EditorContentRestart(modifier, billingItemLoader, paddingValues, reversed, vertical,
                    colorPalette, scrollEnabled, chatTheme, resolvedHorizontalAlignment, resolvedHorizontalArrangement,
                    resolvedVerticalAlignment, resolvedArrangementVertical, singleParamCallback, changed, changed1,
                    defaultFlags));
        }
    }
}
