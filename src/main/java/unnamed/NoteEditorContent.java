/*
 * Composable content for a note editor row, laid out horizontally and centered vertically. Its
 * first child depends on the view model's audio state. If audio is visible, type 2 gets a circular
 * chip that opens the memo, and any other non-null type gets a chip whose graphics layer depends
 * on readOnly and whose action shares the expanded and dialog states. If audio is not visible but
 * is available and not hidden, a chip opens long audio. A box with a menu button and its popup
 * always ends the row. Click actions and menu state live in remembered slots, so recompositions
 * reuse them.
 */
package unnamed;


import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

public final class NoteEditorContent implements Function2 {
    public final NoteEditorActivity activity;
    public final String key;
    public final String text;
    public final boolean readOnly;
    /**
     * expanded and dialogVisible go both to the launch action and to the popup menu content, so
     * those two share the same state objects.
     */
    public final MutableState expanded;
    public final MutableState dialogVisible;
    /**
     * scope, the two sheet states, flag and callbacks are not read here; they are passed unchanged
     * to ImageMenuContent.
     */
    public final CoroutineScope scope;
    public final ShareActionSheetState sheetState;
    public final ShareImageSheetState uiState;
    public final MutableState flag;
    public final NoteEditorCallbacks callbacks;

    public NoteEditorContent(NoteEditorActivity activity, String key, String text, boolean readOnly, MutableState expanded, MutableState dialogVisible, CoroutineScope scope, ShareActionSheetState sheetState, ShareImageSheetState uiState, MutableState flag, NoteEditorCallbacks callbacks) {
        this.activity = activity;
        this.key = key;
        this.text = text;
        this.readOnly = readOnly;
        this.expanded = expanded;
        this.dialogVisible = dialogVisible;
        this.scope = scope;
        this.sheetState = sheetState;
        this.uiState = uiState;
        this.flag = flag;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer compose = (Composer) composer;
        int i = (Integer) flags;
        // Runs the body unless the flags report that nothing changed and the composer allows
        // skipping; in that case skipToGroupEnd keeps what was emitted last time.
        if (compose.shouldExecute((i & 3) != 2, i & 1)) {
            Arrangement.Horizontal arr = Arrangement.INSTANCE.getStart();
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            // The outer row places children from the start and centers them vertically; every
            // inner chip row reuses the same arrangement and alignment.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arr, vertical, compose, 48);
            int keyHash = Long.hashCode(compose.getCompositeKeyHashCode());
            CompositionLocalMap locals = compose.getCurrentCompositionLocalMap();
            Modifier.Companion mcomp = Modifier.Companion;
            Modifier modifier = ComposedModifierKt.materializeModifier(compose, mcomp);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Creating a node needs an applier; invalidApplier throws, so the throw after it is
            // never reached.
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            // On first composition a node is created from the constructor; on recomposition the
            // node already in the slot table is reused.
            if (compose.getInserting()) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }

            // The setters and the deactivated-node check fetched here are reused for every node
            // this lambda emits, including the inner chips and the box.
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(compose, measurePolicySetter, rowPolicy);
            Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(compose, localsSetter, locals);
            Integer boxedKeyHash = keyHash;
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(compose, keyHashSetter, boxedKeyHash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(compose, applyCheck);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(compose, modifierSetter, modifier);

            NoteEditorActivity activity = this.activity;
            // Decides which of the two audio branches below is emitted on this run.
            boolean audioVisible = activity.getViewModel().isAudioVisible();
            String key = this.key;
            String text = this.text;
            MutableState expanded = this.expanded;
            MutableState dialogVisible = this.dialogVisible;
            // Sentinel the composer returns for a slot that was never written; compared below to
            // create remembered values on first use.
            Object empty = Composer.Companion.getEmpty();
            if (audioVisible) {
                // Each branch opens a replace group with its own fixed key, so the composer does
                // not reuse slots from one branch when the other is taken; the keys must stay
                // distinct.
                compose.startReplaceGroup(276811639);
                Number audioType = activity.getViewModel().getAudioType();
                // A null audio type still opens and closes a group to keep the slot layout
                // balanced; only the trailing spacer is shown for it.
                if (audioType == null) {
                    compose.startReplaceGroup(276858293);
                    compose.endReplaceGroup();
                } else {
                    compose.startReplaceGroup(276858294);
                    // Type 2 shows the memo chip; every other non-null type falls through to the
                    // launch chip in the else branch.
                    if (audioType.intValue() == 2) {
                        compose.startReplaceGroup(-2096282794);
                        Modifier clipped = ClipKt.clip(mcomp, RoundedCornerShapeKt.getCircleShape());
                        // The non-short-circuit | makes every changed call run each time, because
                        // each one reads and updates its own slot, and skipping one would shift
                        // the slots after it. A new OpenMemoAction is remembered only on first use
                        // or when activity, key or text differ from the last composition.
                        boolean changed = compose.changedInstance(activity) | compose.changed(key) | compose.changed(text);
                        Object clickableAction = compose.rememberedValue();
                        if (changed || clickableAction == empty) {
                            clickableAction = new OpenMemoAction(activity, key, text);
                            compose.updateRememberedValue(clickableAction);
                        }

                        Modifier clickable = ComposeUnits.clickable(clipped, false, null, null, (Function0) clickableAction, 15);
                        Modifier padded = ComposeUnits.padding(clickable, 12.0F, 8.0F);
                        // The inner chip row uses the same start arrangement and vertical
                        // centering as the outer row and is emitted as its own node with the
                        // padded modifier.
                        MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(arr, vertical, compose, 48);
                        int innerKeyHash = Long.hashCode(compose.getCompositeKeyHashCode());
                        CompositionLocalMap innerLocals = compose.getCurrentCompositionLocalMap();
                        Modifier innerModifier = ComposedModifierKt.materializeModifier(compose, padded);
                        if (compose.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        compose.startReusableNode();
                        if (compose.getInserting()) {
                            compose.createNode(constructor);
                        } else {
                            compose.useNode();
                        }

                        NodeUpdater.set(compose, measurePolicySetter, innerPolicy);
                        NodeUpdater.set(compose, localsSetter, innerLocals);
                        // setKeyHash receives both the key-hash setter and the deactivated-node
                        // assertion, covering the two steps that the outer row performs as
                        // separate calls.
                        NodeUpdater.setKeyHash(innerKeyHash, compose, keyHashSetter, compose, applyCheck);
                        NodeUpdater.set(compose, modifierSetter, innerModifier);
                        Modifier iconModifier = ComposeUnits.size(mcomp, 22.0F);
                        ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231370, compose, 0), null, iconModifier, ColorResources_androidKt.colorResource(2131099920, compose, 0), compose, 440, 0);
                        String label = SpacerStrings.stringResource(4.0F, 2132017502, compose, compose, mcomp);
                        long fontSize = TextUnitKt.getSp(15);
                        FontWeight weight = FontWeight.Companion.getSemiBold();
                        ComposeUnits.text(label, null, ColorResources_androidKt.colorResource(2131099920, compose, 0), fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, compose, 199680, 0, 131026);
                        // Closes the inner chip node opened above; the outer row is still open.
                        compose.endNode();
                        compose.endReplaceGroup();
                    } else {
                        compose.startReplaceGroup(-2094144104);
                        boolean readOnly = this.readOnly;
                        boolean readOnlyChanged = compose.changed(readOnly);
                        Object layerBlock = compose.rememberedValue();
                        // ReadOnlyLayerBlock is rebuilt only on first use or when readOnly
                        // changed, so at other times the graphics layer keeps the same block
                        // instance.
                        if (readOnlyChanged || layerBlock == empty) {
                            layerBlock = new ReadOnlyLayerBlock(readOnly);
                            compose.updateRememberedValue(layerBlock);
                        }

                        // The modifiers apply in order: graphics layer, then circle clip, then
                        // background, so the background is drawn inside the clipped, layered area.
                        Modifier background = ComposeUnits.background(ClipKt.clip(GraphicsLayerModifierKt.graphicsLayer(mcomp, (Function1) layerBlock), RoundedCornerShapeKt.getCircleShape()), ColorResources_androidKt.colorResource(2131099920, compose, 0), RectangleShapeKt.getRectangleShape());
                        // The launch action is rebuilt on first use or when activity or expanded
                        // change.
                        boolean changed = compose.changedInstance(activity) | compose.changed(expanded);
                        Object clickableAction = compose.rememberedValue();
                        if (changed || clickableAction == empty) {
                            clickableAction = new NoteEditorLaunchAction(activity, dialogVisible, expanded);
                            compose.updateRememberedValue(clickableAction);
                        }

                        Modifier clickable = ComposeUnits.clickable(background, readOnly, null, null, (Function0) clickableAction, 14);
                        Modifier padded = ComposeUnits.padding(clickable, 12.0F, 5.0F);
                        MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(arr, vertical, compose, 48);
                        int innerKeyHash = Long.hashCode(compose.getCompositeKeyHashCode());
                        CompositionLocalMap innerLocals = compose.getCurrentCompositionLocalMap();
                        Modifier innerModifier = ComposedModifierKt.materializeModifier(compose, padded);
                        if (compose.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        compose.startReusableNode();
                        if (compose.getInserting()) {
                            compose.createNode(constructor);
                        } else {
                            compose.useNode();
                        }

                        NodeUpdater.set(compose, measurePolicySetter, innerPolicy);
                        NodeUpdater.set(compose, localsSetter, innerLocals);
                        NodeUpdater.setKeyHash(innerKeyHash, compose, keyHashSetter, compose, applyCheck);
                        NodeUpdater.set(compose, modifierSetter, innerModifier);
                        // The same tint color is used for this chip's icon and for its label.
                        long tint = ColorResources_androidKt.colorResource(2131100965, compose, 0);
                        Modifier iconModifier = ComposeUnits.size(mcomp, 20.0F);
                        Painter painter = PainterResources_androidKt.painterResource(2131231220, compose, 0);
                        ComposeUnits.icon(painter, null, iconModifier, tint, compose, 440, 0);
                        ComposeUnits.text(SpacerStrings.stringResource(10.0F, 2132017494, compose, compose, mcomp), null, tint, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, compose, 199680, 0, 131026);
                        compose.endNode();
                        compose.endReplaceGroup();
                    }

                    // Closes the group opened for a non-null audio type.
                    compose.endReplaceGroup();
                }

                // A 12-wide spacer follows in every audio-visible case, including a null audio
                // type.
                SpacerKt.Spacer(ComposeUnits.width(mcomp, 12.0F), compose, 0);
                compose.endReplaceGroup();
            } else {
                // Without visible audio, the long-audio chip appears only when audio is available
                // and not hidden; otherwise an empty group keeps the slot structure the same.
                if (activity.getViewModel().isAudioAvailable() && !activity.getViewModel().isAudioHidden()) {
                    compose.startReplaceGroup(281424408);
                    Modifier clipped = ClipKt.clip(mcomp, ColorPalette.shapes.rounded);
                    // Same keyed remembering as the memo chip: a new OpenLongAudioAction only on
                    // first use or when activity, key or text changed.
                    boolean changed = compose.changedInstance(activity) | compose.changed(key) | compose.changed(text);
                    Object clickableAction = compose.rememberedValue();
                    if (changed || clickableAction == empty) {
                        clickableAction = new OpenLongAudioAction(activity, key, text);
                        compose.updateRememberedValue(clickableAction);
                    }

                    Modifier clickable = ComposeUnits.clickable(clipped, false, null, null, (Function0) clickableAction, 15);
                    Modifier padded = ComposeUnits.padding(clickable, 12.0F, 8.0F);
                    MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(arr, vertical, compose, 48);
                    int innerKeyHash = Long.hashCode(compose.getCompositeKeyHashCode());
                    CompositionLocalMap innerLocals = compose.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ComposedModifierKt.materializeModifier(compose, padded);
                    if (compose.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    compose.startReusableNode();
                    if (compose.getInserting()) {
                        compose.createNode(constructor);
                    } else {
                        compose.useNode();
                    }

                    NodeUpdater.set(compose, measurePolicySetter, innerPolicy);
                    NodeUpdater.set(compose, localsSetter, innerLocals);
                    NodeUpdater.setKeyHash(innerKeyHash, compose, keyHashSetter, compose, applyCheck);
                    NodeUpdater.set(compose, modifierSetter, innerModifier);
                    Modifier iconModifier = ComposeUnits.size(mcomp, 24.0F);
                    ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231430, compose, 0), null, iconModifier, ColorResources_androidKt.colorResource(2131099920, compose, 0), compose, 440, 0);
                    ComposeUnits.text(SpacerStrings.stringResource(8.0F, 2132018607, compose, compose, mcomp), null, ColorResources_androidKt.colorResource(2131099920, compose, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, compose, 0, 0, 131066);
                    compose.endNode();
                    // The 8-wide spacer is emitted only together with the long-audio chip.
                    SpacerKt.Spacer(ComposeUnits.width(mcomp, 8.0F), compose, 0);
                } else {
                    compose.startReplaceGroup(264045684);
                }

                // Ends whichever group the if or the else above started.
                compose.endReplaceGroup();
            }

            // A box aligned top-start holds the menu button and its popup and is the last child of
            // the outer row.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(compose.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = compose.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(compose, mcomp);
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            if (compose.getInserting()) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }

            NodeUpdater.set(compose, measurePolicySetter, boxPolicy);
            NodeUpdater.set(compose, localsSetter, boxLocals);
            NodeUpdater.setKeyHash(boxKeyHash, compose, keyHashSetter, compose, applyCheck);
            NodeUpdater.set(compose, modifierSetter, boxModifier);
            // Remembered without keys, so the menu's open state is created once as false and
            // survives recompositions of this lambda.
            Object menuState = compose.rememberedValue();
            if (menuState == empty) {
                menuState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                compose.updateRememberedValue(menuState);
            }

            MutableState menuExpanded = (MutableState) menuState;
            Painter painter = PainterResources_androidKt.painterResource(2131231374, compose, 0);
            String description = StringResources_androidKt.stringResource(2132019380, compose, 0);
            // Both menu actions are remembered once without keys; they keep pointing at the same
            // menuExpanded object, whose identity never changes because of the keyless remember
            // above.
            Object expandAction = compose.rememberedValue();
            if (expandAction == empty) {
                expandAction = new ExpandMenuAction(menuExpanded);
                compose.updateRememberedValue(expandAction);
            }

            // The card gets the icon, the content description and ExpandMenuAction, which works on
            // the shared menu state.
            SearchUiKt.SearchCard(null, 0.0F, painter, 0.64F, null, false, 0L, null, description, (Function0) expandAction, compose, 805309952, 243);
            // Menu offset packed as (x = 0, y = 12).
            long offsetX = Float.floatToRawIntBits(0.0F);
            // The x bits go in the upper 32 bits and the y bits in the lower 32. The 0xffffffffL
            // mask stops sign extension of the int from filling the upper half. With x = 0.0F the
            // upper half is zero.
            long offset = Float.floatToRawIntBits(12.0F) & 0xffffffffL | offsetX << 32;
            // Reading the state value during composition makes this lambda recompose when
            // menuExpanded changes.
            boolean menuVisible = (Boolean) menuExpanded.getValue();
            Object dismissAction = compose.rememberedValue();
            if (dismissAction == empty) {
                dismissAction = new DismissMenuAction(menuExpanded);
                compose.updateRememberedValue(dismissAction);
            }

            // Shows the popup while menuVisible is true and dismisses it through
            // DismissMenuAction. Its content lambda is remembered under a fixed key and receives
            // the same expanded, dialogVisible and menuExpanded states used above.
            il0.a(menuVisible, (Function0) dismissAction, null, offset, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1238768971, true, new ImageMenuContent(activity, this.scope, text, this.sheetState, this.uiState, flag, menuExpanded, this.callbacks, expanded, dialogVisible), compose, 0),
                    compose, 1572912, 52);
            // The first endNode closes the box and the second closes the outer row, matching the
            // two startReusableNode calls still open at this point.
            compose.endNode();
            compose.endNode();
        } else {
            compose.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
