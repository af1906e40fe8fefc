/*
 * Two composables built on the restart-group pattern. Each computes a dirty mask from the caller's
 * changed bits and its own comparisons, then skips when every parameter is unchanged. Otherwise it
 * resolves defaults, emits layout nodes, and registers a restart lambda so the scope can recompose
 * alone. TitleBar lays out a padded full-width Box holding three parts: a leading slot (or a
 * default IconButton wired to onclick), a centered title, and an optional trailing slot in its own
 * nested Box. IconButton draws a 40-unit clipped, filled, clickable box with a 24-unit icon
 * centered in it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import com.lorleto.prirelia.R;


public final class IconButtonFactory {
    /**
     * Each parameter owns a three-bit group in changed and dirty: title bits 1-3, onclick 4-6,
     * modifier 7-9, padding 10-12, leading 13-15, trailing 16-18, dp 19-21. The defaults bits 4,
     * 8, 0x10, 0x20 and 0x40 mark modifier, padding, leading, trailing and dp as defaulted.
     */
    public static final void TitleBar(String title, Function0<Unit> onclick, Modifier modifier, float padding,
            Function2<? super Composer, ? super Integer, Unit> leading,
            Function2<? super Composer, ? super Integer, Unit> trailing, Dp dp, Composer composer, int changed,
            int defaults) {
        // Opens the restart group that endRestartGroup closes at the bottom; both node-emitting
        // paths depend on it being open.
        Composer composerImpl = ComposeGroups.startRestartGroup(-1958578765, composer, onclick, title);
        // The applier is read once and checked before each node is started, outer and trailing
        // alike.
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // Each parameter gets its change state encoded into the dirty bit set.
        int dirty;
        // Title is compared only when the caller has not already supplied its state (bits 1-3
        // zero). A result of 4 means changed and 2 means same.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Lambdas are compared by instance: 32 means changed, 16 means same.
            dirty |= composerImpl.changedInstance(onclick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted parameter gets both low bits of its group. The skip test below reads
            // that as unchanged.
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int paddingDefault = defaults & 8;
        if (paddingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(padding) ? 2048 : 1024;
        }
        int leadingDefault = defaults & 0x10;
        Function2 currentLeading;
        if (leadingDefault != 0) {
            dirty |= 0x6000;
            currentLeading = leading;
        } else if ((changed & 0x6000) == 0) {
            currentLeading = leading;
            dirty |= composerImpl.changedInstance(leading) ? 16384 : 8192;
        } else {
            currentLeading = leading;
        }
        int trailingDefault = defaults & 0x20;
        Function2 currentTrailing;
        if (trailingDefault != 0) {
            dirty |= 0x30000;
            currentTrailing = trailing;
        } else if ((0x30000 & changed) == 0) {
            currentTrailing = trailing;
            dirty |= composerImpl.changedInstance(trailing) ? 131072 : 65536;
        } else {
            currentTrailing = trailing;
        }
        int dpDefault = defaults & 0x40;
        Dp currentDp;
        if (dpDefault != 0) {
            dirty |= 0x180000;
            currentDp = dp;
        } else {
            currentDp = dp;
            if ((changed & 0x180000) == 0) {
                dirty |= composerImpl.changed(dp) ? 1048576 : 524288;
            }
        }
        // 0x92493 keeps bit 0 plus the lowest bit of each of the seven groups, and 599186 is
        // 0x92492, the same pattern without bit 0. The body is skipped only when every group
        // reports same. For example, a changed title sets 4 in its group, bit 1 is then clear, and
        // the body runs.
        if (composerImpl.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            if (modifierDefault != 0) {
                currentModifier = emptyModifier;
            }
            if (paddingDefault != 0) {
                // Default horizontal and vertical padding is 8.
                padding = 8.0F;
            }
            if (leadingDefault != 0) {
                // Null leading, trailing and dp select the built-in fallbacks further down.
                currentLeading = null;
            }
            if (trailingDefault != 0) {
                currentTrailing = null;
            }
            if (dpDefault != 0) {
                currentDp = null;
            }
            Modifier boxModifier = ComposeUnits.padding(
                    SizeKt.fillMaxWidth(currentModifier, 1.0F), padding);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composerImpl, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The two branches use distinct replace-group keys, so switching between a caller slot
            // and the default button replaces the slot contents instead of reusing them.
            if (currentLeading != null) {
                composerImpl.startReplaceGroup(2058052415);
                // dirty >> 12 & 0xe moves leading's group from bits 13-15 down to bits 1-3, where
                // the slot lambda's own changed mask expects it.
                currentLeading.invoke(composerImpl, dirty >> 12 & 0xe);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(2058105084);
                // dirty & 0x70 forwards onclick's bits as they are, because onclick occupies bits
                // 4-6 in both functions. 248 is 0xF8, which includes the defaults bits IconButton
                // reads for description, enabled, tint and icon modifier.
                IconButton(R.drawable.ic_auth_apple, onclick,
                        boxScope.align(emptyModifier, Alignment.Companion.getCenterStart()), null, false, 0L, 0L,
                        null, composerImpl, dirty & 0x70, 248);
                composerImpl.endReplaceGroup();
            }
            // With dp, the title spans the full width with dp.value horizontal padding. Without
            // dp, it takes 80% of the width. Either way it is centered in the Box. dirty & 0xe
            // forwards title's change bits.
            ComposeUnits.text(title, boxScope.align(currentDp != null
                    ? ComposeUnits.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0F),
                            currentDp.value, 0.0F, 2)
                    : SizeKt.fillMaxWidth(emptyModifier, 0.8F), Alignment.Companion.getCenter()),
                    ColorResources_androidKt.colorResource(R.color.text_primary, composerImpl, 0), TextUnitKt.getSp(18), null,
                    TextDecorationSpan.medium, null, 0L, null, new TextAlignment(3), 0L, 2, false, 1, 0, null, null,
                    composerImpl, dirty & 0xe | 0x30c00, 3120, 120272);
            // Trailing content is wrapped in a nested Box aligned center-end, emitted with the
            // same node steps as the outer Box.
            if (currentTrailing != null) {
                composerImpl.startReplaceGroup(2058925933);
                Modifier trailingModifier = boxScope.align(emptyModifier, Alignment.Companion.getCenterEnd());
                MeasurePolicy trailingPolicy = BoxMeasurePolicies.boxMeasurePolicy(topStart, false);
                int trailingHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap trailingLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier trailingMaterialized = ComposedModifiers.materializeModifier(composerImpl, trailingModifier);
                if (applier == null) {
                    ComposerErrors.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), trailingPolicy);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), trailingLocalMap);
                NodeUpdater.setKeyHash(trailingHash, composerImpl,
                        ComposeUiNode.Companion.getSetCompositeKeyHash(), composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), trailingMaterialized);
                // dirty >> 15 & 0xe moves trailing's group from bits 16-18 down to bits 1-3.
                currentTrailing.invoke(composerImpl, dirty >> 15 & 0xe);
                // Closes the nested trailing node only; the outer Box stays open.
                composerImpl.endNode();
            } else {
                // An empty replace group still opens here, so the shared endReplaceGroup below
                // balances both branches.
                composerImpl.startReplaceGroup(2056503593);
            }
            composerImpl.endReplaceGroup();
            // Closes the outer Box node.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Captures the current values with the caller's original changed and defaults, so
            // recomposing this scope alone replays the same call.
            scopeUpdate.updateScope(new TitleBarRestart(title, onclick, currentModifier, padding, currentLeading,
                    currentTrailing, currentDp, changed, defaults));
        }
    }

    /**
     * The defaults bits 4, 8, 0x10, 0x40 and 0x80 mark modifier, description, enabled, tint and
     * icon modifier as defaulted. Whenever defaults are evaluated, backgroundColor is replaced by
     * CalendarColor.defaultBackground regardless of the argument.
     */
    public static final void IconButton(int iconRes, Function0<Unit> onClick, Modifier modifier,
            String contentDescription, boolean enabled, long backgroundColor, long tint, Modifier iconModifier,
            Composer composer, int changed, int defaults) {
        // Fails fast with NullPointerException when onClick is null.
        onClick.getClass();
        Composer composerImpl = composer.startRestartGroup(1958197455);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int descriptionDefault = defaults & 8;
        String currentDescription;
        if (descriptionDefault != 0) {
            dirty |= 0xc00;
            currentDescription = contentDescription;
        } else if ((changed & 0xc00) == 0) {
            currentDescription = contentDescription;
            dirty |= composerImpl.changed(contentDescription) ? 2048 : 1024;
        } else {
            currentDescription = contentDescription;
        }
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(enabled) ? 16384 : 8192;
        }
        // backgroundColor's group, bits 16-18, is always marked as both bits, so it never forces
        // the body to run on its own.
        int fullDirty = dirty | 0x30000;
        if ((0x180000 & changed) == 0) {
            // Tint is compared only when it is not defaulted. A defaulted tint records 524288, the
            // same bit of its group.
            fullDirty |= (defaults & 0x40) == 0 && composerImpl.changed(tint) ? 1048576 : 524288;
        }
        int iconModifierDefault = defaults & 0x80;
        Modifier currentIconModifier;
        if (iconModifierDefault != 0) {
            fullDirty |= 0xc00000;
            currentIconModifier = iconModifier;
        } else if ((0xc00000 & changed) == 0) {
            currentIconModifier = iconModifier;
            fullDirty |= composerImpl.changed(iconModifier) ? 8388608 : 4194304;
        } else {
            currentIconModifier = iconModifier;
        }
        Modifier resolvedIconModifier;
        // 0x492493 covers bit 0 and the lowest bit of all eight groups, and 4793490 is 0x492492.
        // The body is skipped only when every group reports same and bit 0 is clear.
        if (composerImpl.shouldExecute((fullDirty & 0x492493) != 4793490, fullDirty & 1)) {
            composerImpl.startDefaults();
            // On a restart with bit 0 set and valid defaults, the default expressions are skipped
            // and the values passed back by the restart lambda are kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    // Clears tint's group, bits 19-21, so the icon call gets no change claim for a
                    // defaulted tint.
                    fullDirty &= ~0x380000;
                }
                resolvedIconModifier = currentIconModifier;
            } else {
                resolvedIconModifier = Modifier.Companion;
                if (modifierDefault != 0) {
                    currentModifier = resolvedIconModifier;
                }
                if (descriptionDefault != 0) {
                    currentDescription = null;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                backgroundColor = CalendarColor.defaultBackground;
                if ((defaults & 0x40) != 0) {
                    // The default tint comes from the text_primary color resource.
                    tint = ColorResources_androidKt.colorResource(R.color.text_primary, composerImpl, 0);
                    fullDirty &= ~0x380000;
                }
                // A caller-supplied icon modifier overrides the empty default.
                if (iconModifierDefault == 0) {
                    resolvedIconModifier = currentIconModifier;
                }
            }
            composerImpl.endDefaults();
            // The chain runs in this order: size 40, clip to the rounded shape, background,
            // clickable, then padding 8. Because the padding comes last it insets the content: 40
            // - 2·8 = 24, which matches the icon size below.
            Modifier buttonModifier = ComposeUnits.padding(ComposeUnits.clickable(
                    BackgroundModifier.background(ClipKt.clip(
                            ComposeUnits.size(currentModifier, 40.0F), RoundedShape.value),
                            backgroundColor, ShapeDefaults.rectangle), enabled, null, null, onClick, 14), 8.0F);
            MeasurePolicy measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composerImpl, buttonModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composerImpl.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            Modifier sizedIconModifier = ComposeUnits.size(resolvedIconModifier, 24.0F);
            // fullDirty & 0xe forwards iconRes's bits. >> 6 & 0x70 moves description from bits
            // 10-12 to 4-6, and >> 9 & 0x1c00 moves tint from bits 19-21 to 10-12. The constant 8
            // is ORed in.
            IconComposable.icon(PainterResources_androidKt.painterResource(iconRes, composerImpl, fullDirty & 0xe),
                    currentDescription, sizedIconModifier, tint, composerImpl,
                    fullDirty >> 6 & 0x70 | 8 | fullDirty >> 9 & 0x1c00, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
            // On the skip path the icon modifier is passed on as received, so the restart lambda
            // sees it unresolved.
            resolvedIconModifier = currentIconModifier;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new IconButtonRestart(iconRes, onClick, currentModifier, currentDescription, enabled,
                    backgroundColor, tint, resolvedIconModifier, changed, defaults));
        }
    }
}
