/*
 * Lays out scan content in a custom Compose node. ScanContent resolves defaults for its modifier,
 * arrangements and alignment, then calls ScanContentWithState with izg.b and fixed
 * Integer.MAX_VALUE values. ScanContentWithState remembers a yyg state, an ezg layout policy, a
 * list of content lambdas and a MeasurePolicy wrapping that policy, then emits a node with them.
 * Both functions skip when every argument is reported unchanged and register a lambda that calls
 * them again with the same arguments. drawClipped handles a Measurable in one of two ways,
 * depending on a value read through rtr.
 */
package unnamed;


import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Measurable;

public final class ScanLayoutKt {
    public static final int ZERO;

    static {
        ZERO = 0;
        Alignment.Vertical top = Alignment.Companion.getTop();
        new skd.c(top);
        Alignment.Horizontal start = Alignment.Companion.getStart();
        new skd.b(start);
    }

    /**
     * In changed, bit 0 forces execution and each parameter owns three bits from bit 1 upward.
     * Within a slot, 2 means same, 4 means different and 6 means static, while 0 means unknown and
     * composer.changed is asked. A parameter whose defaultsMask bit is set is treated as static.
     */
    public static final void ScanContent(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, int progress, int maxProgress, ComposableLambdaImpl content, Composer composer, int changed, int defaultsMask) {
        Composer composerImpl = composer.startRestartGroup(-1303174015);
        int modifierDefault = defaultsMask & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int horizontalDefault = defaultsMask & 2;
        Arrangement.Horizontal currentHorizontal;
        if (horizontalDefault != 0) {
            dirty |= 0x30;
            currentHorizontal = horizontalArrangement;
        } else if ((changed & 0x30) == 0) {
            currentHorizontal = horizontalArrangement;
            dirty |= composerImpl.changed(horizontalArrangement) ? 32 : 16;
        } else {
            currentHorizontal = horizontalArrangement;
        }
        int verticalDefault = defaultsMask & 4;
        Arrangement.Vertical currentVertical;
        if (verticalDefault != 0) {
            dirty |= 0x180;
            currentVertical = verticalArrangement;
        } else if ((changed & 0x180) == 0) {
            currentVertical = verticalArrangement;
            dirty |= composerImpl.changed(verticalArrangement) ? 256 : 128;
        } else {
            currentVertical = verticalArrangement;
        }
        int alignmentDefault = defaultsMask & 8;
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(verticalAlignment) ? 2048 : 1024;
        }
        // 0x36000 marks slots 4 and 5 (progress and maxProgress) as static without comparing them.
        // The body then runs unless bit 0 is clear and all seven slots read same or static, which
        // is when the masked value equals 599186 (0x92492).
        int i = dirty | 0x36000;
        Alignment.Vertical currentAlignment;
        if (composerImpl.shouldExecute((0x92493 & i) != 599186, i & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (horizontalDefault != 0) {
                currentHorizontal = Arrangement.INSTANCE.getStart();
            }
            if (verticalDefault != 0) {
                currentVertical = Arrangement.INSTANCE.getTop();
            }
            if (alignmentDefault != 0) {
                currentAlignment = Alignment.Companion.getTop();
            } else {
                currentAlignment = verticalAlignment;
            }
            // Slots 0 to 3 pass through, while scanParams, content and the two Integer.MAX_VALUE
            // slots of ScanContentWithState are flagged static (0x180000, 0xc00000, 0x6000,
            // 0x30000), so those are not compared there.
            ScanContentWithState(currentModifier, currentHorizontal, currentVertical, currentAlignment, izg.b, content, composerImpl,
                    i & 0xe | 0x180000 | i & 0x70 | i & 0x380 | i & 0x1c00 | 0xc36000);
            // After the body runs, the restart lambda gets Integer.MAX_VALUE for progress and
            // maxProgress instead of the values passed in; on the skip path the originals are
            // kept.
            progress = Integer.MAX_VALUE;
            maxProgress = Integer.MAX_VALUE;
        } else {
            composerImpl.skipToGroupEnd();
            currentAlignment = verticalAlignment;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved values travel together with the original changed and defaultsMask.
            endRestartGroup.updateScope(new ryg(currentModifier, currentHorizontal, currentVertical, currentAlignment, progress, maxProgress, content, changed, defaultsMask));
        }
    }

    @ile
    public static final void ScanContentWithState(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, izg scanParams, ComposableLambdaImpl content, Composer composer, int changed) {
        // Uses the same slot scheme as ScanContent, with eight slots: the four layout arguments,
        // two slots that always hold Integer.MAX_VALUE, scanParams and content. content is
        // compared by instance and the rest by equality.
        Composer composerImpl = composer.startRestartGroup(-1956591841);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(horizontalArrangement) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(verticalArrangement) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(verticalAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(scanParams) ? 1048576 : 524288;
        }
        int dirtyAll = (0xc00000 & changed) == 0 ? dirty | (composerImpl.changedInstance(content) ? 8388608 : 4194304) : dirty;
        // Skips only when bit 0 is clear and all eight slots read same or static, which is when
        // the masked value equals 4793490 (0x492492).
        if (composerImpl.shouldExecute((dirtyAll & 0x492493) != 4793490, dirtyAll & 1)) {
            int paramsBits = dirtyAll & 0x380000;
            // The yyg state is rebuilt from scanParams.a_4 when the scanParams slot reads
            // different (0x100000) or on first composition.
            int paramsChanged = paramsBits == 1048576 ? 1 : 0;
            // rememberedValue returns slots in call order, so the four remember steps below must
            // keep their order on every pass; reordering them would hand one step another step's
            // stored object.
            Object rememberedState = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (paramsChanged != 0 || rememberedState == empty) {
                rememberedState = new yyg(scanParams.a_4);
                composerImpl.updateRememberedValue(rememberedState);
            }
            yyg layoutState = (yyg) rememberedState;
            int shifted = dirtyAll >> 3;
            // shifted moves each slot down by one, aligning horizontalArrangement with slot 0. For
            // horizontalArrangement, verticalArrangement, verticalAlignment and the two
            // Integer.MAX_VALUE slots, the policy is invalid when the slot reads different, or
            // when it reads neither same nor static and composer.changed reports a change. A
            // changed layoutState also invalidates it.
            boolean policyInvalid = ((shifted & 0xe ^ 6) > 4 && composerImpl.changed(horizontalArrangement) || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composerImpl.changed(verticalArrangement) || (shifted & 0x30) == 32)
                    | ((shifted & 0x380 ^ 0x180) > 256 && composerImpl.changed(verticalAlignment) || (shifted & 0x180) == 256)
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changed(Integer.MAX_VALUE) || (shifted & 0xc00) == 2048)
                    | ((0xe000 & shifted ^ 0x6000) > 16384 && composerImpl.changed(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384)
                    | composerImpl.changed(layoutState);
            Object rememberedPolicy = composerImpl.rememberedValue();
            if (policyInvalid || rememberedPolicy == empty) {
                float horizontalSpacing = horizontalArrangement.a();
                skd.c crossAxisAlignment = new skd.c(verticalAlignment);
                float verticalSpacing = verticalArrangement.a();
                ezg newPolicy = new ezg(horizontalArrangement, verticalArrangement, horizontalSpacing, crossAxisAlignment, verticalSpacing, layoutState);
                composerImpl.updateRememberedValue(newPolicy);
                rememberedPolicy = newPolicy;
            }
            ezg layoutPolicy = (ezg) rememberedPolicy;
            // The content list is rebuilt when scanParams, content or the second Integer.MAX_VALUE
            // slot reads different; it holds a single lambda wrapping content in syg.
            int contentInvalid = (paramsBits == 1048576 ? 1 : 0) | ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((dirtyAll & 0x70000) == 131072 ? 1 : 0);
            Object rememberedContents = composerImpl.rememberedValue();
            if (contentInvalid != 0 || rememberedContents == empty) {
                ArrayList list = new ArrayList<>();
                rememberedContents = list;
                syg contentLambda = new syg(content);
                list.add(new ComposableLambdaImpl(-1192950673, true, contentLambda));
                scanParams.getClass();
                scanParams.a_4.ordinal();
                composerImpl.updateRememberedValue(rememberedContents);
            }
            List contents = (List) rememberedContents;
            // A new combined lambda over the list is made on every execution, but the
            // MeasurePolicy is reused until layoutPolicy itself changes.
            yyj combinedLambda = new yyj(contents);
            ComposableLambdaImpl combinedContent = new ComposableLambdaImpl(1271844412, true, combinedLambda);
            boolean policyChanged = composerImpl.changed(layoutPolicy);
            Object rememberedMeasurePolicy = composerImpl.rememberedValue();
            if (policyChanged || rememberedMeasurePolicy == empty) {
                rememberedMeasurePolicy = new w0m(layoutPolicy);
                composerImpl.updateRememberedValue(rememberedMeasurePolicy);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedMeasurePolicy;
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier is called and the
            // function goes no further.
            if (composerImpl.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A reusable node is created while inserting and reused otherwise, then its measure
            // policy, composition locals, key hash and modifier are set in that order.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer integer = hashCode;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), integer);
            NodeUpdater.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            uyg.a(0, combinedContent, composerImpl, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new tyg(modifier, horizontalArrangement, verticalArrangement, verticalAlignment, scanParams, content, changed));
        }
    }

    /**
     * When rtr.b(rtr.a(placeable)) is 0, the Measurable gives a Placeable for the given
     * constraints, which is passed to content and then to drawer.b and drawer.i in that order.
     * Otherwise placeable.I is called with placeable.r(Integer.MAX_VALUE), and content and drawer
     * are not called.
     */
    public static final void drawClipped(Measurable placeable, ezg drawer, long constraints, Function1 content) {
        if (rtr.b(rtr.a(placeable)) == 0.0F) {
            rtr.a(placeable);
            Placeable coordinates = placeable.t(constraints);
            content.invoke(coordinates);
            drawer.b(coordinates);
            drawer.i(coordinates);
            return;
        }
        placeable.I(placeable.r(Integer.MAX_VALUE));
    }
}
