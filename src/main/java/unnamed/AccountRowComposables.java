/*
 * Builds the account connection row and its button and sheet helpers directly against the Composer
 * API. Each function opens a restart group and folds into a bitmask whether each argument changed.
 * It skips its body when the mask says nothing changed, and otherwise emits layout nodes: it
 * creates them on insert or reuses them, then sets measure policy, locals, key hash and modifier.
 * accountStatusRow nests a row, a clickable column and a title row, and ends with either oyp.b
 * content or a statusButton. Each function registers a restart object carrying its own arguments,
 * so it can recompose without its parent.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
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
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class AccountRowComposables {

    // Pill-shaped text button; the modifier argument is replaced by the default one.
    public static final void statusButton(String text, boolean selected, boolean enabled, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        // The group key identifies this call site in the slot table, and it must be paired with
        // endRestartGroup on both the execute path and the skip path.
        Composer composerImpl = composer.startRestartGroup(-126640521);
        int dirty;
        // Each argument owns a three-bit field in changed, above bit 0, which forces a re-run.
        // Within a field, 2 means the caller knows the value is unchanged and 4 means it changed.
        // A zero field means unknown, and only then is the value compared here.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(enabled) ? 256 : 128;
        }
        // onClick is compared by instance. Setting 0x6000 marks the modifier field as static, so
        // the modifier never causes a re-run.
        int flags = ((changed & 0xc00) == 0 ? dirty | (composerImpl.changedInstance(onClick) ? 2048 : 1024) : dirty) | 0x6000;
        Modifier usedModifier;
        // 0x2493 keeps bit 0 and the low bit of each of the five fields. The body is skipped only
        // when all five read as unchanged and nothing is forced. For example, 2|16|128|1024|0x6000
        // = 0x6492, which masks to 9362.
        if (composerImpl.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            // Disabled buttons are drawn at 40% opacity and do not run onClick.
            float alpha = enabled ? 1.0F : 0.4F;
            Modifier.Companion companion = Modifier.Companion;
            // The 32dp minimum height comes first and the circle clip before the background, so
            // the background drawn next takes the pill shape.
            Modifier clipped = ClipKt.clip(ComposeUnits.heightIn(yc0.a(companion, alpha), 32.0F, 0.0F, 2), RoundedCornerShapeKt.getCircleShape());
            int accentColor = 2131099920;
            // The selected flag picks the background colour resource. The text colour below is
            // chosen the other way round, using this same resource when the button is not
            // selected.
            Modifier boxModifier = ComposeUnits.padding(ComposeUnits.clickable(ComposeUnits.background(clipped, ColorResources_androidKt.colorResource(selected ? 2131099920 : 2131099924, composerImpl, 0),
                    RectangleShapeKt.getRectangleShape()), enabled, null, null, onClick, 14), 14.0F, 6.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // invalidApplier throws, so the throw null after it is never reached; no node can be
            // emitted without an applier.
            if (composerImpl.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // While inserting, a new node is built from the constructor; on recomposition the node
            // already at this position is reused instead.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer compositeKey = hashCode;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKey);
            NodeUpdater.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Text's change bits (flags & 0xe) are passed on in the callee's first field, so the
            // inner text can skip when the label is unchanged.
            ComposeUnits.text(text, null, ColorResources_androidKt.colorResource(selected ? 2131100965 : accentColor, composerImpl, 0), TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false,
                    1, 0, null, null, composerImpl, flags & 0xe | 0x30c00, 3072, 122834);
            composerImpl.endNode();
            usedModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        // A null scope leaves nothing to register. Otherwise the byb object is given the same
        // arguments, so this button can be re-run on its own.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new byb(text, selected, enabled, onClick, usedModifier, changed));
        }
    }

    // Full-width rounded text button, 48dp high.
    public static final void optionButton(int changed, Composer composer, Function0 onClick, String text, boolean selected) {
        // Only text (4/2) and onClick (256/128) are compared here. The field in bits 4–6 is used
        // exactly as the caller passed it.
        Composer composerImpl = composer.startRestartGroup(-1703598312);
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changedInstance(onClick) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bits of the first three fields, so skipping needs the
        // caller to have marked bits 4–6 unchanged. Changed 16, with text and onClick unchanged,
        // gives 16|2|128 = 146 and skips. Changed 0 gives 130 and always runs.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Full width and 48dp high, clipped with a 24dp corner radius; at half the height,
            // that gives fully round ends.
            Modifier shaped = ClipKt.clip(ComposeUnits.height(SizeKt.fillMaxWidth(Modifier.Companion,
                    1.0F), 48.0F), ComposeUnits.roundedCornerShape(24.0F));
            int accentColor = 2131099920;
            Modifier boxModifier = ComposeUnits.clickable(ComposeUnits.background(shaped, ColorResources_androidKt.colorResource(selected ? 2131099920 : 2131099924, composerImpl, 0), RectangleShapeKt.getRectangleShape()),
                    false, null, null, onClick, 15);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composerImpl.getApplier() == null) {
                ComposablesKt.invalidApplier();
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
            Integer compositeKey = hashCode;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKey);
            NodeUpdater.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Uses the same inverted colour pairing as statusButton, and text's change bits are
            // forwarded through dirty & 0xe.
            ComposeUnits.text(text, null, ColorResources_androidKt.colorResource(selected ? 2131100965 : accentColor, composerImpl, 0), TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, dirty & 0xe | 0x30c00, 0, 131026);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers a restart object with the original arguments, so the option button can
            // recompose alone.
            scope.updateScope(new ayb(changed, onClick, text, selected));
        }
    }

    // Sheet shown while a status kind is set.
    public static final void statusSheet(StatusKind type, String title, Function0<Unit> onDismiss, Function0<Unit> onConfirm, Composer composer, int changed) {
        Composer composerImpl = pah.a(onDismiss, onConfirm, composer, 1868700921);
        // type is compared by its ordinal, with -1 standing in for null. The field at bits 7–9 is
        // not computed here, so it counts as whatever the caller passed.
        int flags = changed | (composerImpl.changed(type == null ? -1 : type.ordinal()) ? 4 : 2) | (composerImpl.changed(title) ? 32 : 16)
                | (composerImpl.changedInstance(onConfirm) ? 2048 : 1024);
        // 0x493 covers bit 0 and the low bits of fields 0–3. 1170 (2|16|128|1024) means all four
        // are unchanged, so the body is skipped.
        if (composerImpl.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            // A null type hides the sheet and any non-null kind shows it; the same type value is
            // also handed to the content lambda.
            boolean visible = type != null;
            // The content lambda is remembered under its own key, so it keeps its identity across
            // recompositions. It receives the title, the type and both callbacks.
            ActionSheetKt.FlatActionSheet(visible, false, false, 0L, false, onDismiss, null,
                    ComposableLambdaKt.rememberComposableLambda(-984689413, true, new xxb(title, type, onConfirm, onDismiss), composerImpl, 0), composerImpl, 12779520, 94);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new yxb(type, title, onDismiss, onConfirm, changed));
        }
    }

    public static final void accountStatusRow(AccountStatus status, Function0<Unit> onSwitch, Function0<Unit> onCancel, Composer composer, int changed) {
        // status is dereferenced before any group is opened, so a null status throws straight
        // away.
        ConnectionState state = status.state;
        Composer composerImpl = pah.a(onSwitch, onCancel, composer, 1759983569);
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        int flags;
        // Uses the same three-bit encoding as statusButton: status is 4/2, onSwitch 32/16 and
        // onCancel 256/128.
        if ((changed & 6) == 0) {
            flags = (composerImpl.changed(status) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.changedInstance(onSwitch) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composerImpl.changedInstance(onCancel) ? 256 : 128;
        }
        // Skips only when status and both callbacks are known to be unchanged and nothing is
        // forced: 2|16|128 = 146.
        if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            int connected;
            if (state == ConnectionState.Connected) {
                connected = 1;
            } else {
                connected = 0;
            }
            // The row counts as busy while loading, or while the state is Opening or Joining. A
            // busy row shows oyp.b content in place of the action button.
            int busy = !status.loading && state != ConnectionState.Opening && state != ConnectionState.Joining ? 0 : 1;
            long contentColor = ColorResources_androidKt.colorResource(2131099796, composerImpl, 0);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            e4h unusedDefault = byj.a;
            // The first padding is applied before the clip and the background, so it sits outside
            // the rounded 16dp card. The 16/14 padding applied last sits inside the card.
            Modifier rowModifier = ComposeUnits.padding(ComposeUnits.background(ClipKt.clip(ComposeUnits.padding(fullWidth, 0.0F, 0.0F, 0.0F, 16.0F, 7), ComposeUnits.roundedCornerShape(16.0F)),
                    ColorResources_androidKt.colorResource(2131099795, composerImpl, 0), RectangleShapeKt.getRectangleShape()), 16.0F, 14.0F);
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The outer row and the nested title row share start arrangement and vertical
            // centring. The setter functions fetched below are reused for all three nodes.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            Integer compositeKey = hashCode;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, setCompositeKey, compositeKey);
            Function1 applyCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerImpl, applyCompositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, rowMaterialized);
            Modifier iconModifier = ComposeUnits.size(companion, 32.0F);
            Painter iconPainter = PainterResources_androidKt.painterResource(2131231462, composerImpl, 0);
            long iconTint;
            // The connected branch opens and closes an empty keyed replace group, so each branch
            // leaves its own group in the slot table. When connected, the icon keeps the base
            // content colour.
            if (connected != 0) {
                composerImpl.startReplaceGroup(825765459);
                composerImpl.endReplaceGroup();
                iconTint = contentColor;
            } else {
                iconTint = vb.b(composerImpl, 825765867, 2131099921, composerImpl, false);
            }
            ComposeUnits.icon(iconPainter, null, iconModifier, iconTint, composerImpl, 440, 0);
            SpacerKt.Spacer(ComposeUnits.width(companion, 12.0F), composerImpl, 0);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill lets the column take the width left after the 32dp icon, the 12dp
            // spacer and the trailing item. The whole column is clickable and runs onSwitch.
            Modifier columnModifier = ComposeUnits.clickable(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                    false, null, null, onSwitch, 15);
            // The column's children are stacked 3dp apart and aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeUnits.spacedBy(3.0F), Alignment.Companion.getStart(), composerImpl, 6);
            int columnHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, columnLocalMap);
            NodeUpdater.setKeyHash(columnHashCode, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            NodeUpdater.set(composerImpl, setModifier, columnMaterialized);
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 48);
            int titleRowHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap titleRowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, companion);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, titleRowPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, titleRowLocalMap);
            NodeUpdater.setKeyHash(titleRowHashCode, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            NodeUpdater.set(composerImpl, setModifier, titleRowMaterialized);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Because fill is false, the title may be narrower than its weighted share, so the
            // 16dp arrow follows right after the text.
            LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false);
            ComposeUnits.text(StringResources_androidKt.stringResource(2132018308, composerImpl, 0), titleWeight, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), TextUnitKt.getSp(16), null, FontWeight.Companion.getMedium(), null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131024);
            SpacerKt.Spacer(ComposeUnits.width(companion, 4.0F), composerImpl, 0);
            Modifier arrowModifier = ComposeUnits.size(companion, 16.0F);
            // Unlike the 32dp status icon, which has a null description, the arrow carries a
            // string resource as its content description.
            ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231354, composerImpl, 0), StringResources_androidKt.stringResource(2132018289, composerImpl, 0), arrowModifier, ColorResources_androidKt.colorResource(2131099922, composerImpl, 0), composerImpl, 392, 0);
            composerImpl.endNode();
            String description = status.description;
            // When connected, the description keeps the base content colour. Otherwise
            // contentColor is overwritten with another resource through vb.b before the text is
            // drawn.
            if (connected != 0) {
                composerImpl.startReplaceGroup(1737841949);
                composerImpl.endReplaceGroup();
            } else {
                contentColor = vb.b(composerImpl, 1737842357, 2131099922, composerImpl, false);
            }
            // The description is drawn at 14sp with a 19sp line height.
            ComposeUnits.text(description, null, contentColor, TextUnitKt.getSp(14), null, null, null, 0L, null, null, TextUnitKt.getSp(19), 0, false, 0, 0, null, null,
                    composerImpl, 3072, 6, 130034);
            kj1.a(composerImpl, true, companion, 12.0F, composerImpl);
            // While busy, oyp.b draws into a 22dp box with a 2dp value, and no statusButton is
            // shown.
            if (busy != 0) {
                composerImpl.startReplaceGroup(-169688504);
                Modifier progressModifier = ComposeUnits.size(companion, 22.0F);
                oyp.b(2.0F, 0, 390, 24, ColorResources_androidKt.colorResource(2131099922, composerImpl, 0), 0L, composerImpl, progressModifier);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-169474015);
                boolean active;
                // The button counts as active when connected or Resuming. For example, Resuming
                // while not loading gives busy 0, connected 0 and active true, so the first label
                // is shown and the button is drawn unselected.
                if (connected == 0 && state != ConnectionState.Resuming) {
                    active = false;
                } else {
                    active = true;
                }
                // flags << 3 & 0x1c00 moves onCancel's field (bits 7–9) into statusButton's
                // onClick field (bits 10–12). The value 128 for unchanged becomes 1024, so the
                // callee need not compare it. The label, selected and enabled fields are left at
                // 0, so the callee compares those itself.
                statusButton(StringResources_androidKt.stringResource(active ? 2132018306 : 2132018305, composerImpl, 0), !active, status.actionEnabled, onCancel, null, composerImpl, flags << 3 & 0x1c00);
                composerImpl.endReplaceGroup();
            }
            // Closes the outer row node opened before the icon.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers a restart object with status, both callbacks and changed, so the row can
            // recompose alone.
            scope.updateScope(new zxb(status, onSwitch, onCancel, changed));
        }
    }

    // Ordinal lookup table for switches over StatusKind.
    public static final class WhenMappings {
        /**
         * Indexed by ordinal: ordinal 0 maps to case 1 and ordinal 1 to case 2. Any other ordinal
         * stays 0 and matches no case.
         */
        public static final int[] $SwitchMap$unnamed$StatusKind;

        static {
            int[] map = new int[StatusKind.values().length];
            try {
                map[0] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                map[1] = 2;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$unnamed$StatusKind = map;
        }
    }
}
