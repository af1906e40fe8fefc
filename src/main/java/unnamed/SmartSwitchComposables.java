/*
 * Compose screens for the keyboard smart switch settings. smartSwitchSection lays out a
 * full-screen column holding a header row and a scrollable settings column, with an enabled flag
 * loaded from SharedPreferences. smartSwitchItemRow draws one labelled text field for a
 * SmartSwitchItem. Both functions emit layout nodes by hand in a fixed order: start the node, set
 * its measure policy, composition locals, key hash and modifier, emit its children, then end it.
 * Both also register a lambda with the restart scope so that they can rerun with the same
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

public final class SmartSwitchComposables {
    /**
     * Thirteen item definitions, each a string resource id followed by three integers that
     * SmartSwitchItem's constructor interprets.
     */
    public static final List<SmartSwitchItem> smartSwitchItems = ListFactory.listOf(new SmartSwitchItem[]{new SmartSwitchItem(2132019003, 0, 0, 14), new SmartSwitchItem(2132019011, 0, 3, 10), new SmartSwitchItem(2132019007, 3, 0, 12), new SmartSwitchItem(2132019002, 9, 0, 12), new SmartSwitchItem(2132019009, 4, 0, 12), new SmartSwitchItem(2132019001, 3, 0, 12), new SmartSwitchItem(2132019005, 6, 0, 12), new SmartSwitchItem(2132019014, 5, 2, 8), new SmartSwitchItem(2132019015, 2, 0, 12), new SmartSwitchItem(2132019008, 7, 0, 4), new SmartSwitchItem(2132019012, 0, 4, 10), new SmartSwitchItem(2132019004, 0, 7, 10), new SmartSwitchItem(2132019006, 0, 6, 10)});

    /**
     * thunkCallback goes to the header ActionRow; changedFlags carries the caller's change bits
     * and is passed back unchanged on restart.
     */
    public static final void smartSwitchSection(Function0<Unit> thunkCallback, Composer composer, int changedFlags) {
        Composer composerImpl = composer.startRestartGroup(2085303257);
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // Adds the callback's own state in bits 1 to 3: 4 when the instance differs from the last
        // composition, 2 when it is the same. For example, flags 0 with an unchanged callback give
        // dirty 2, so (dirty & 3) != 2 is false and the body may be skipped, while a changed
        // callback gives 4 and the body runs.
        int dirty = changedFlags | (composerImpl.changedInstance(thunkCallback) ? 4 : 2);
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object remembered = composerImpl.rememberedValue();
            // The preference is read only while this slot is empty, that is on the first
            // composition here; later passes reuse the same MutableState instead of reading the
            // file again.
            if (remembered == Composer.Companion.getEmpty()) {
                context.getClass();
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("keyboard_smart_switch", 0);
                sharedPreferences.getClass();
                // A missing key defaults to true. Structural equality means that setting an equal
                // value triggers no recomposition.
                remembered = SnapshotStateKt.mutableStateOf(sharedPreferences.getBoolean("enabled", true), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            Modifier.Companion companion = Modifier.Companion;
            // The root fills the screen and goes through FlowDurationOps.withDelay with a colour
            // resource and ShapeDefaults.DEFAULT, then through SizeModifiers.padSystemBars and
            // padInsets.
            Modifier rootModifier = SizeModifiers.padInsets(SizeModifiers.padSystemBars(FlowDurationOps.withDelay(SizeKt.fillMaxSize(companion, 1.0f), ColorResources_androidKt.colorResource(2131099768, composerImpl, 0), ShapeDefaults.DEFAULT)));
            Arrangement.ArrangementTop top = Arrangement.INSTANCE.getTop();
            Alignment.HorizontalAlignment horizontalAlignment = Alignment.Companion.COLUMN_ALIGNMENT;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, horizontalAlignment, composerImpl, 0);
            // The key hash, composition locals and materialized modifier for this position are
            // gathered before the node starts, then written into it below.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A null applier cannot host layout nodes, so failInvalidApplier is called and the
            // method throws here.
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node at
            // this position is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layoutNodeConstructor);
            } else {
                composerImpl.useNode();
            }
            // Despite the variable names, densitySetter writes the measure policy, modifierSetter
            // writes the resolved composition locals and measurePolicySetter writes the modifier;
            // the inner column reuses all three.
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, densitySetter, measurePolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, modifierSetter, localMap);
            Integer valueOf2 = Integer.valueOf(hashCode);
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, compositeKeyHashSetter, valueOf2);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerImpl, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, measurePolicySetter, materialized);
            // Shifting dirty left by 3 and masking with 112 moves the callback's change bits from
            // bits 1 to 3 into bits 4 to 6. That is the slot of ActionRow's second parameter,
            // where the callback is passed.
            IconButtonFactory.ActionRow(Field25519.stringResource(2132019069, composerImpl), thunkCallback, null, 0.0f, null, null, null, composerImpl, (dirty << 3) & 112, 124);
            // Weight 1 with fill true lets the scrolling column take all the height left after the
            // header; the scroll state is remembered, so the position survives recomposition.
            Modifier scrollModifier = RememberScope.scroll(WeightModifier.weight(1.0f, SizeKt.fillMaxWidth(companion, 1.0f), true), RememberScope.rememberScroll(composerImpl), false, 14);
            PaletteValues palette = ColorPalette.DEFAULT;
            Modifier contentModifier = PaddingKt.paddingDefaults(scrollModifier, 16.0f, 0.0f, 2);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, horizontalAlignment, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, contentModifier);
            // The outer node is still open, so this second column is emitted as its child.
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layoutNodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, densitySetter, contentPolicy);
            NodeUpdater.set(composerImpl, modifierSetter, localMap2);
            // The inner node's key hash is written through setKeyHash, with the same setter and
            // assertion as the outer node.
            NodeUpdater.setKeyHash(hashCode2, composerImpl, compositeKeyHashSetter, composerImpl, applyCheck);
            NodeUpdater.set(composerImpl, measurePolicySetter, materialized2);
            FieldMath.emitLayoutNode(composerImpl, ComposeUnits.height(companion, 16.0f));
            // The settings content receives the enabled MutableState and the context through
            // DialogOrContent.
            SettingsComposables.ContentContainer(RememberUtilsKt.rememberRestartable(-1887333148, true, new DialogOrContent(mutableState, context), composerImpl), composerImpl, 6);
            String text = Field25519.stringResource(2132019070, composerImpl);
            long textColor = ColorResources_androidKt.colorResource(2131099922, composerImpl, 0);
            long primary = ColorPalette.DEFAULT.primary;
            ComposeUnits.text(text, PaddingKt.paddingHorizontalVertical(companion, 8.0f, 16.0f), textColor, primary, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131056);
            SettingsRow.sectionTitle(Field25519.stringResource(2132019013, composerImpl), composerImpl, 0);
            SettingsComposables.ContentContainer(EmptyContent.INSTANCE, composerImpl, 6);
            // Bottom spacing is a 36-unit spacer followed by SizeModifiers.insetSpacer.
            FieldMath.emitLayoutNode(composerImpl, ComposeUnits.height(companion, 36.0f));
            FieldMath.emitLayoutNode(composerImpl, SizeModifiers.insetSpacer(companion));
            // Each endNode matches one startReusableNode: the first closes the scrolling column
            // and the second closes the root. Dropping one would leave later content nested
            // inside.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing here can trigger a restart; otherwise the
        // lambda reruns this function with the original flags and callback.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SmartSwitchSectionLambda(changedFlags, thunkCallback));
        }
    }

    /**
     * Draws one item: a 120-unit label, then a weighted text field whose value lives in saveable
     * state, with the keyboard input type, IME option and masking taken from the item.
     */
    public static final void smartSwitchItemRow(SmartSwitchItem smartSwitchItem, Composer composer, int changedFlags) {
        Composer composerImpl = composer.startRestartGroup(-366699699);
        // Uses the same dirty-bit scheme as the section but with changed, so an equal item counts
        // as unchanged.
        int dirty = changedFlags | (composerImpl.changed(smartSwitchItem) ? 4 : 2);
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The label resource id is the key array for the saveable text state.
            Object[] objArr = {smartSwitchItem.labelRes};
            Object p = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The initializer is remembered once, so rememberSaveable gets the same factory object
            // on every pass.
            if (p == empty) {
                p = new ItemStateFactory();
                composerImpl.updateRememberedValue(p);
            }
            MutableState mutableState = (MutableState) ResourceStateFactory.rememberSaveable(objArr, (Function0) p, composerImpl, 48);
            long fieldColor = ColorResources_androidKt.colorResource(2131099920, composerImpl, 0);
            Modifier.Companion companion = Modifier.Companion;
            // Full width, a height of at least 56, and padding of 16 horizontally and 8
            // vertically.
            Modifier sized = ComposeUnits.heightIn(SizeKt.fillMaxWidth(companion, 1.0f), 56.0f, 0.0f, 2);
            PaletteValues palette = ColorPalette.DEFAULT;
            Modifier paddingHorizontalVertical = PaddingKt.paddingHorizontalVertical(sized, 16.0f, 8.0f);
            Alignment.VerticalAlignment verticalAlignment = Alignment.Companion.ROW_ALIGNMENT;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, paddingHorizontalVertical);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // The applier check wraps the node body here, but a null applier still ends in
            // failInvalidApplier.
            if (composerImpl.getApplier() != null) {
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(layoutNodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
                NodeUpdater.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
                String text = Field25519.stringResource(smartSwitchItem.labelRes, composerImpl);
                long textColor = ColorResources_androidKt.colorResource(2131099922, composerImpl, 0);
                PaletteValues palette2 = ColorPalette.DEFAULT;
                long primary = palette2.primary;
                ComposeUnits.text(text, ComposeUnits.width(companion, 120.0f), textColor, primary, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 131056);
                String str = (String) mutableState.getValue();
                KeyboardOptions keyboardOptions = new KeyboardOptions(smartSwitchItem.inputType, smartSwitchItem.imeOption, 115);
                ItemShape bulletMaskTransformation = smartSwitchItem.masked ? new BulletMaskTransformation(0) : ItemShape.Companion.NONE;
                TextStyle3 textStyle3 = new TextStyle3(fieldColor, palette2.secondary, null, null, 0L, null, 0, 0, 0L, 0, 16777212);
                ColorValue colorValue = new ColorValue(fieldColor);
                LayoutWeightElement weightLayout = new LayoutWeightElement(1.0f, true);
                // The change handler is rebuilt only when a different MutableState arrives, so
                // repeated passes keep the same lambda.
                boolean y = composerImpl.changed(mutableState);
                Object p2 = composerImpl.rememberedValue();
                if (y || p2 == empty) {
                    p2 = new ItemToggleLambda(mutableState, 0);
                    composerImpl.updateRememberedValue(p2);
                }
                // The field reads the state's current string, and both the Function1 beside it and
                // the ItemTextLambda content hold that same state.
                DialogHost.textField(str, (Function1) p2, weightLayout, false, false, textStyle3, keyboardOptions, null, true, 0, 0, bulletMaskTransformation, null, null, colorValue, RememberUtilsKt.rememberRestartable(-844914258, true, new ItemTextLambda(mutableState), composerImpl), composerImpl, 100663296, 196608, 13976);
                // Closes the row, whose children are the label and the field emitted above.
                composerImpl.endNode();
            } else {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SmartSwitchItemLambda(smartSwitchItem, changedFlags, 1));
        }
    }
}
