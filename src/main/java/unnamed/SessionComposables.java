/*
 * Builds two Compose screen parts by emitting layout nodes directly through the Composer.
 * renderSessionCard lays out a padded column for a TopicRecord: a 40-unit icon box when its type
 * is 1, otherwise its emoji if it has one, then its name, then its tags joined by spaces when
 * there are any. renderActionPanel fills the space with a background box holding a column. The
 * column has a top spacer, a back icon button, a second spacer and a weighted box, and that box
 * hands uiState and onNoteClick to aak.a through a remembered AskTopicActionLambda. Both functions
 * compare their arguments to decide whether to skip, and each registers a restart object that
 * calls it again with the same arguments.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.draw.ScaleKt;

public final class SessionComposables {
    /**
     * Emits the card for one TopicRecord. changed carries what the caller knows about tag, and the
     * restart group lets this function run again by itself.
     */
    public static final void renderSessionCard(TopicRecord tag, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(274649828);
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // tag is always compared here: 4 marks it changed and 2 unchanged, then the caller's bits
        // are or-ed in.
        int dirty = (composerImpl.changedInstance(tag) ? 4 : 2) | changed;
        // With one argument the mask is 3. The body is skipped only when dirty & 3 equals 2,
        // meaning tag is unchanged and the force bit is clear. For example, changed 0 with an
        // unchanged tag gives 2, so the body is skipped.
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier paddedModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 8.0F, 0.0F, 2);
            e4h theme = byj.a;
            Modifier columnModifier = ComposeUnits.padding(paddedModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            // The composite key hash is a long, and hashCode folds it into the int that
            // setCompositeKeyHash receives.
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
            // invalidApplier throws, so the throw null after it is never reached. The same check
            // guards each nested node below.
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // A node is built from the constructor only while inserting. On recomposition the
            // existing node is reused and is only updated by the setters that follow.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layoutNode$a);
            } else {
                composerImpl.useNode();
            }
            // These setters are fetched once and reused for every nested node in this function.
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, measurePolicySetter, columnPolicy);
            Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, localMapSetter, localMap);
            Integer keyHashValue = keyHash;
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, keyHashSetter, keyHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // The nested nodes pass applyCheck to NodeUpdater.setKeyHash and do not call reconcile
            // themselves.
            NodeUpdater.reconcile(composerImpl, applyCheck);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, modifierSetter, materializedModifier);
            // Type 1 topics get the fixed icon, and every other type takes the emoji branch. Each
            // branch opens its own replace group, so a change of type replaces the content and
            // does not reuse the other branch's slots.
            if (tag.getType() == 1) {
                composerImpl.startReplaceGroup(1262940165);
                Modifier boxModifier = ComposeUnits.size(modifierCompanion, 40.0F);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier boxMaterializedModifier = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
                if (applier == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(layoutNode$a);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, measurePolicySetter, boxPolicy);
                NodeUpdater.set(composerImpl, localMapSetter, boxLocalMap);
                NodeUpdater.setKeyHash(boxKeyHash, composerImpl, keyHashSetter, composerImpl, applyCheck);
                NodeUpdater.set(composerImpl, modifierSetter, boxMaterializedModifier);
                // The icon fills the 40-unit box and is then scaled by 1.2, so it is drawn at
                // about 48 units.
                Modifier iconModifier = ScaleKt.scale(SizeKt.fillMaxSize(modifierCompanion, 1.0F), 1.2F);
                ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231545, composerImpl, 0), null, iconModifier, ColorResources_androidKt.colorResource(2131099779, composerImpl, 0), composerImpl, 440, 0);
                // Closes the box node, while the outer column stays open for the name and tags.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
                Unit unit = Unit.INSTANCE;
            } else {
                composerImpl.startReplaceGroup(1263486571);
                String emoji = tag.getEmoji();
                // An empty emoji is treated the same as null, so only a non-empty string reaches
                // the text call.
                String str = (emoji == null || emoji.length() <= 0) ? null : emoji;
                // Both outcomes open a replace group, under different keys, so the slot table
                // tells a present emoji from an absent one.
                if (str == null) {
                    composerImpl.startReplaceGroup(1263486570);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1263486571);
                    ComposeUnits.text(str, ComposeUnits.padding(modifierCompanion, 0.0F, 0.0F, 0.0F, 2.0F, 7), ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), TextUnitKt.getSp(34), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131024);
                    Unit unit = Unit.INSTANCE;
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            }
            // The name is always shown at 34 sp bold, in the same colour resource as the emoji.
            ComposeUnits.text(tag.getName(), null, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), TextUnitKt.getSp(34), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
            List<String> tags = tag.getTags();
            // An empty tag list is folded into null, so the single check below covers both cases.
            if (tags == null || tags.isEmpty()) {
                tags = null;
            }
            if (tags == null) {
                composerImpl.startReplaceGroup(1264048662);
                composerImpl.endReplaceGroup();
            } else {
                // The endReplaceGroup at the end of this branch pairs with the group key passed
                // here, along with the 8.0F value.
                RowSpacers.groupWithSpacer(8.0F, 1264048663, composerImpl, composerImpl, modifierCompanion);
                Iterable iterable = (Iterable) tags;
                Object objRememberedValue = composerImpl.rememberedValue();
                // The mapper has no inputs, so it is created on the first composition and kept for
                // every later one.
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new ResourceOrPrefixMapper(0);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                // A limit of -1 means no limit, so every tag is joined with single spaces and the
                // ... marker is never applied. Each tag passes through the remembered mapper
                // first, and the line is drawn at 16 sp medium weight.
                ComposeUnits.text(CollectionsKt.joinToString(iterable, " ", "", "", -1, "...", (Function1) objRememberedValue), null, ColorResources_androidKt.colorResource(2131099922, composerImpl, 0), TextUnitKt.getSp(16), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
                Unit unit = Unit.INSTANCE;
                composerImpl.endReplaceGroup();
            }
            SpacerOutlines.spacerThenEnd(modifierCompanion, 12.0F, composerImpl, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A null scope means the group needs no restart. Otherwise SessionCardRestart keeps the
        // tag and the original changed bits, not dirty, so a restart compares the tag afresh.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SessionCardRestart(tag, changed));
        }
    }

    /**
     * Emits the panel for an AskTopicUiState with a back action and a note-click callback. All
     * three arguments are compared on every run to build dirty.
     */
    public static final void renderActionPanel(AskTopicUiState uiState, Function0<Unit> onBack, Function1<? super NoteRecord, Unit> onNoteClick, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1200839962);
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // Slot bits: uiState adds 4 or 2, onBack 32 or 16, and onNoteClick 256 or 128, for changed
        // or unchanged in each pair.
        int dirty = changed | (composerImpl.changedInstance(uiState) ? 4 : 2) | (composerImpl.changedInstance(onBack) ? 32 : 16) | (composerImpl.changedInstance(onNoteClick) ? 256 : 128);
        // Skipped only when dirty & 0x93 is 146, that is 2 + 16 + 128: all three arguments are
        // unchanged and the force bit is clear.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The outer box fills the available space with the background colour on a rectangle.
            // Its TopStart alignment is reused for the inner list box.
            Modifier backgroundModifier = ComposeUnits.background(SizeKt.fillMaxSize(modifierCompanion, 1.0F), ColorResources_androidKt.colorResource(2131099768, composerImpl, 0), RectangleShapeKt.getRectangleShape());
            Alignment alignment = Alignment.Companion.getTopStart();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, backgroundModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layoutNode$a);
            } else {
                composerImpl.useNode();
            }
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, measurePolicySetter, boxPolicy);
            Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, localMapSetter, localMap);
            Integer keyHashValue = keyHash;
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, keyHashSetter, keyHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerImpl, applyCheck);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, modifierSetter, materializedModifier);
            Modifier columnModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterializedModifier = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layoutNode$a);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, measurePolicySetter, columnPolicy);
            NodeUpdater.set(composerImpl, localMapSetter, columnLocalMap);
            NodeUpdater.setKeyHash(columnKeyHash, composerImpl, keyHashSetter, composerImpl, applyCheck);
            ModifierOutlines.applyModifier(composerImpl, columnMaterializedModifier, modifierSetter, modifierCompanion, composerImpl);
            e4h theme = byj.a;
            SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 12.0F), composerImpl, 0);
            // dirty << 18 & 0x1c00000 shifts onBack's bits, 0x70, up by 18 to 0x1c00000. That is
            // the slot of the eighth argument, where onBack is passed, so the button reuses this
            // function's comparison for it.
            CardSurface.iconButton(ComposeUnits.padding(modifierCompanion, 16.0F, 0.0F, 2), PainterResources_androidKt.painterResource(2131231182, composerImpl, 0), 0.0F, true, false, 0L, null, onBack, null, composerImpl, dirty << 18 & 0x1c00000 | 0xc40, 372);
            SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 8.0F), composerImpl, 0);
            // Weight 1 with fill true makes this box take the column height left over after the
            // spacers and the button, so the content inside it gets a bounded height.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
            MeasurePolicy listBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int listKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap listLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier listMaterializedModifier = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layoutNode$a);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, measurePolicySetter, listBoxPolicy);
            NodeUpdater.set(composerImpl, localMapSetter, listLocalMap);
            NodeUpdater.setKeyHash(listKeyHash, composerImpl, keyHashSetter, composerImpl, applyCheck);
            NodeUpdater.set(composerImpl, modifierSetter, listMaterializedModifier);
            Modifier listModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            iav.a columns = new iav.a();
            b4p contentPadding = new b4p(16.0F, 8.0F, 16.0F, 28.0F);
            Arrangement.HorizontalOrVertical spacing = ComposeUnits.spacedBy(12.0F);
            // (dirty & 0x380) == 256 tests onNoteClick's slot for the changed marker. So the
            // lambda is rebuilt when uiState or onNoteClick changes, while onBack is not captured
            // and does not count.
            boolean z = composerImpl.changedInstance(uiState) | (dirty & 0x380) == 256;
            Object objRememberedValue = composerImpl.rememberedValue();
            if (z || objRememberedValue == Composer.Companion.getEmpty()) {
                // The lambda captures uiState and onNoteClick and is passed to aak.a as its only
                // function argument.
                objRememberedValue = new AskTopicActionLambda(0, uiState, onNoteClick);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            // The same 12.0F spacing is passed both as a plain number and through spacedBy.
            aak.a(columns, listModifier, null, contentPadding, 12.0F, spacing, null, false, null, (Function1) objRememberedValue, composerImpl, 48, 916);
            ComposeEffects.endNodes(composerImpl, true, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // As in renderSessionCard, the restart object keeps the original arguments and changed
        // bits, so the panel can run again by itself.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ActionPanelRestart(uiState, onBack, onNoteClick, changed));
        }
    }
}
