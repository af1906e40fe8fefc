/*
 * Compose UI pieces for a quick-open configuration screen. showPanel sizes a sheet from the screen
 * configuration and hands it a remembered content lambda built from the model. topicItem keeps two
 * remembered boolean states keyed to the model's options and passes a themed surface and row
 * content onward. actionRow draws one clickable row with a label, an optional target icon, a value
 * text and a bounded trailing area, while typeIcon and typeLabel map a target type to an icon or
 * string. Each composable computes change flags, runs or skips its body, then registers a restart
 * callback with its original arguments.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function4;

public final class TopicUiKt {

    /**
     * Shows the panel as a sheet dismissed through onClose. Width is the smaller of 420 dp and the
     * screen width minus 40 dp, never below 0: a 360 dp screen gives 320 dp and a 500 dp screen
     * gives 420 dp. Height is the screen height minus 80 dp, never below 0, so a 640 dp screen
     * gives 560 dp. minSide is the smaller of the two, 320 dp in that case.
     */
    public static final void showPanel(QuickOpenConfigModel model, boolean hasHid, boolean dark, Function0<Unit> onClose,
            Function2<? super TargetType, ? super String, Unit> onJumpAdd, Composer composer, int i) {
        Composer composerImplR = composer.startRestartGroup(987005696);
        // Each parameter gets a 3-bit slot in the flags starting at bit 1. The flags get 4·8^k
        // when the k-th argument differs from the last composition and 2·8^k when it is the same,
        // so model uses bits 1–3 and onJumpAdd uses bits 13–15 (8192 or 16384).
        int i2 = i | (composerImplR.changedInstance(model) ? 4 : 2) | (composerImplR.changed(hasHid) ? 32 : 16) | (composerImplR.changed(dark) ? 256 : 128)
                | (composerImplR.changedInstance(onClose) ? 2048 : 1024) | (composerImplR.changedInstance(onJumpAdd) ? 16384 : 8192);
        // 0x2493 masks the lower bit of every slot plus bit 0. The body may be skipped only when
        // this equals 9362 (0x2492), meaning all five arguments compared equal and no run was
        // forced.
        if (composerImplR.shouldExecute((i2 & 0x2493) != 9362, i2 & 1)) {
            Configuration configuration = (Configuration) composerImplR.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Dp maxWidth = new Dp(420.0F);
            float availableWidth = configuration.screenWidthDp - 40.0F;
            float width = ((Dp) CollatorUtils.minOf(maxWidth, MathUtils.maxOf(new Dp(availableWidth), new Dp(0.0F)))).a;
            float availableHeight = configuration.screenHeightDp - 80.0F;
            float height = MathUtils.maxOf(new Dp(availableHeight), new Dp(0.0F)).a;
            float minSide = ((Dp) CollatorUtils.minOf(new Dp(width), new Dp(height))).a;
            // The content lambda is remembered under a fixed key, so its identity stays stable
            // across recompositions. The flags argument moves onClose's change bits from slot 3
            // (bits 10–12) down to slot 0, because onClose is the first argument, and 0x1b0 marks
            // the next two arguments as static.
            SheetHost.show(onClose, new SyncOptions(3), RememberUtilsKt.rememberLambda(-1835937001, true,
                    new ShowPanelContent(width, height, minSide, model, hasHid, onJumpAdd, dark), composerImplR), composerImplR,
                    i2 >> 9 & 0xe | 0x1b0);
        } else {
            composerImplR.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when something read during this call can trigger
        // recomposition. That scope re-invokes showPanel with the same arguments and the original
        // flags i.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImplR.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ShowPanelUpdate(model, hasHid, dark, onClose, onJumpAdd, i));
        }
    }

    /**
     * Builds one topic entry. The target list comes from the options' per-type map for the
     * currently selected type, and a missing entry becomes an empty list, so the row content never
     * sees null.
     */
    public static final void topicItem(QuickOpenConfigModel model, boolean dark,
            Function2<? super TargetType, ? super String, Unit> onBindingsJump, Composer composer, int i) {
        Composer composerImplR = composer.startRestartGroup(-983141575);
        int i2 = (composerImplR.changedInstance(model) ? 4 : 2) | i | (composerImplR.changed(dark) ? 32 : 16) | (composerImplR.changedInstance(onBindingsJump) ? 256 : 128);
        if (composerImplR.shouldExecute((i2 & 0x93) != 146, i2 & 1)) {
            QuickOpenSelection selection = model.selection;
            QuickOpenOptions quickOpenOptions = model.options;
            String str = quickOpenOptions.id;
            TargetType targetType = selection.type;
            List<QuickOpenTarget> list = quickOpenOptions.targetsByType.get(targetType);
            List list2 = list == null ? EmptyList.INSTANCE : list;
            // The first flag starts false and is recreated, losing its value, whenever the options
            // id changes.
            boolean changed = composerImplR.changed(str);
            Object slot = composerImplR.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || slot == empty) {
                slot = FlowBuilder.stateOf(Boolean.FALSE);
                composerImplR.updateRememberedValue(slot);
            }
            ManagedMutableState managedMutableState = (ManagedMutableState) slot;
            // The second flag also resets when the selected target type changes. Switching type
            // under the same id therefore clears it while the first flag keeps its value.
            boolean changed2 = composerImplR.changed(str) | composerImplR.changed(targetType.ordinal());
            Object slot2 = composerImplR.rememberedValue();
            if (changed2 || slot2 == empty) {
                slot2 = FlowBuilder.stateOf(Boolean.FALSE);
                composerImplR.updateRememberedValue(slot2);
            }
            ManagedMutableState managedMutableState2 = (ManagedMutableState) slot2;
            LocalKey colorsLocal = ColorPalette.LOCAL;
            // The background is one of two fixed color constants, chosen by the palette's
            // isLight(). The same value is written into the copied palette for the surface and
            // passed to the row content.
            long background = ColorFactory.fromLong(((ModifierChain) composerImplR.consume(colorsLocal)).isLight() ? 4294111991L : 4280558628L);
            RoundedCornerShape shape = ComposeUnits.roundedCornerShape(24.0F);
            // The surface receives a palette copy with the new background and a shape set whose
            // entry is replaced by 16 dp rounded corners; the row content gets its own 24 dp
            // rounded shape.
            SurfaceHelper.wrap(ModifierChain.copyWith((ModifierChain) composerImplR.consume(colorsLocal), background, 8159), null,
                    CardShapes.copyWith((CardShapes) composerImplR.consume(wbu.a), ComposeUnits.roundedCornerShape(16.0F)),
                    RememberUtilsKt.rememberLambda(1144308237, true, new TopicItemRow(shape, background, targetType, dark,
                            managedMutableState, model, list2, managedMutableState2, onBindingsJump), composerImplR),
                    composerImplR, 3072, 2);
        } else {
            composerImplR.skipToGroupEnd();
        }
        // The restart callback replays the call with the original flags i.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImplR.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new TopicItemUpdate(model, dark, onBindingsJump, i));
        }
    }

    /**
     * Draws one row inside a full-width box. The box holds a clickable rounded row and a trailing
     * box aligned to its end; the row holds the label, a spacer, and a weighted end-aligned group
     * with the optional target icon and the value text. Parameters 7 and 8 are optional: bits 0x80
     * and 0x100 of i2 mark them as defaulted, to a null target and a 180 dp trailing width.
     */
    public static final void actionRow(String label, String sub, boolean enabled, RoundedCornerShape shape, boolean dark, Function0 onClick,
            Function0 onLongClick, QuickOpenTarget quickOpenTarget, float maxTrailingWidth, ComposableLambdaImpl leading, Composer composer, int i,
            int i2) {
        // Calling getClass() on each required argument makes a null fail at once with
        // NullPointerException, before any group is started.
        label.getClass();
        sub.getClass();
        onClick.getClass();
        onLongClick.getClass();
        Composer composerImplR = composer.startRestartGroup(1260625771);
        androidx.compose.runtime.Applier applier = composerImplR.getApplier();
        int i3 = i | (composerImplR.changed(label) ? 4 : 2) | (composerImplR.changed(sub) ? 32 : 16) | (composerImplR.changed(enabled) ? 256 : 128)
                | (composerImplR.changed(shape) ? 2048 : 1024) | (composerImplR.changed(dark) ? 16384 : 8192)
                | (composerImplR.changedInstance(onClick) ? 131072 : 65536) | (composerImplR.changedInstance(onLongClick) ? 1048576 : 524288);
        int targetDefault = i2 & 0x80;
        int i4;
        QuickOpenTarget quickOpenTarget2;
        // A defaulted target is marked static (0b11 in slot 7, 0xc00000) instead of being
        // compared; the default value itself is applied only inside the body.
        if (targetDefault != 0) {
            i4 = i3 | 0xc00000;
            quickOpenTarget2 = quickOpenTarget;
        } else {
            quickOpenTarget2 = quickOpenTarget;
            i4 = i3 | (composerImplR.changed(quickOpenTarget) ? 8388608 : 4194304);
        }
        int widthDefault = i2 & 0x100;
        if (widthDefault != 0) {
            i4 |= 0x6000000;
        } else if ((i & 0x6000000) == 0) {
            i4 |= composerImplR.changed(maxTrailingWidth) ? 67108864 : 33554432;
        }
        // 0x12492493 masks the lower bit of all nine slots plus bit 0, and 306783378 (0x12492492)
        // means every argument compared equal.
        if (composerImplR.shouldExecute((i4 & 0x12492493) != 306783378, i4 & 1)) {
            if (targetDefault != 0) {
                quickOpenTarget2 = null;
            }
            if (widthDefault != 0) {
                maxTrailingWidth = 180.0F;
            }
            Configuration configuration = (Configuration) composerImplR.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Dp maxWidth = new Dp(420.0F);
            float availableWidth = configuration.screenWidthDp - 40.0F;
            // The row width is capped as in showPanel. The trailing width is then the smaller of
            // maxTrailingWidth and the row width minus 84 dp (48 + 36), never below 0. A 360 dp
            // screen gives a 320 dp row, 236 dp left and a 180 dp default trailing width; a 280 dp
            // screen gives 240 dp and 156 dp; a 100 dp screen gives 0 dp.
            float rowWidth = ((Dp) CollatorUtils.minOf(maxWidth, MathUtils.maxOf(new Dp(availableWidth), new Dp(0.0F)))).a;
            float trailingWidth = ((Dp) CollatorUtils.minOf(new Dp(maxTrailingWidth),
                    MathUtils.maxOf(new Dp(rowWidth - 48.0F - 36.0F), new Dp(0.0F)))).a;
            Modifier.Companion companion = Modifier.Companion;
            Modifier outerModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            LayoutAlignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composerImplR.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composerImplR.getCurrentCompositionLocalMap();
            Modifier resolvedOuter = ComposedModifierKt.materializeModifier(composerImplR, outerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The applier is read once at the start and checked before each of the four nodes this
            // method opens.
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImplR.startReusableNode();
            if (composerImplR.getInserting()) {
                composerImplR.createNode(nodeFactory);
            } else {
                composerImplR.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImplR, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImplR, setLocalMap, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImplR, setKeyHash, keyHash);
            Function1 initBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(composerImplR, initBlock);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImplR, setModifier, resolvedOuter);
            // The row is clipped to shape, enabled is passed to its clickable modifier along with
            // onClick, it is at least 58 dp tall, and it is padded by 18 and 12 dp.
            Modifier rowModifier = ComposeUnits.padding(ComposeUnits.heightIn(ComposeUnits.clickable(
                    ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F), shape), enabled, null, null, onClick, 14),
                    58.0F, 0.0F, 2), 18.0F, 12.0F);
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            LayoutAlignment.InRow centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composerImplR, 48);
            int hashCode2 = Long.hashCode(composerImplR.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap2 = composerImplR.getCurrentCompositionLocalMap();
            Modifier resolvedRow = ComposedModifierKt.materializeModifier(composerImplR, rowModifier);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImplR.startReusableNode();
            if (composerImplR.getInserting()) {
                composerImplR.createNode(nodeFactory);
            } else {
                composerImplR.useNode();
            }
            NodeUpdater.set(composerImplR, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImplR, setLocalMap, localMap2);
            NodeUpdater.setKeyHash(hashCode2, composerImplR, setKeyHash, composerImplR, initBlock);
            NodeUpdater.set(composerImplR, setModifier, resolvedRow);
            long labelSize = TextUnitKt.getSp(17);
            // The label is drawn in the palette's content color at 55% alpha, and its change bits
            // in slot 0 of i4 are passed straight through.
            ComposeUnits.text(label, null, CalendarColor.withAlpha(((ModifierChain) composerImplR.consume(ColorPalette.LOCAL)).contentColor(), 0.55F),
                    labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImplR, i4 & 0xe | 0xc00, 0, 131058);
            FieldMath.spacer(composerImplR, ComposeUnits.width(companion, 12.0F));
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // The weighted group takes the width left after the label and spacer, with fill set to
            // true, and packs its children at the end.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(), centerVertically, composerImplR, 54);
            int hashCode3 = Long.hashCode(composerImplR.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap3 = composerImplR.getCurrentCompositionLocalMap();
            Modifier resolvedWeight = ComposedModifierKt.materializeModifier(composerImplR, weight);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImplR.startReusableNode();
            if (composerImplR.getInserting()) {
                composerImplR.createNode(nodeFactory);
            } else {
                composerImplR.useNode();
            }
            NodeUpdater.set(composerImplR, setMeasurePolicy, rowPolicy2);
            NodeUpdater.set(composerImplR, setLocalMap, localMap3);
            NodeUpdater.setKeyHash(hashCode3, composerImplR, setKeyHash, composerImplR, initBlock);
            NodeUpdater.set(composerImplR, setModifier, resolvedWeight);
            // Without a target, the else branch opens and at once closes an empty group with its
            // own key, so the slot layout is stable whether or not an icon is shown. The shift i4
            // >> 21 moves the target's slot 7 bits into slot 0 for typeIcon.
            if (quickOpenTarget2 != null) {
                composerImplR.startReplaceGroup(-794416337);
                typeIcon(quickOpenTarget2, false, composerImplR, i4 >> 21 & 0xe, 2);
                ListFactory.spacerAndEnd(companion, 4.0F, composerImplR, false);
            } else {
                composerImplR.startReplaceGroup(-810033207);
                composerImplR.endReplaceGroup();
            }
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight2 = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false);
            long subSize = TextUnitKt.getSp(17);
            // The value text takes the remaining width with fill set to false. It uses full alpha
            // when enabled and 45% alpha when disabled, and its flags move sub's slot 1 bits down
            // to slot 0 (i4 >> 3).
            ComposeUnits.text(sub, weight2, CalendarColor.withAlpha(ColorResources_androidKt.colorResource(2131099779, composerImplR, 0), !enabled ? 0.45F : 1.0F),
                    subSize, null, null, null, 0L, null, new SetMeasurePolicy(6), 0L, 2, false, 1, 0, null, null, composerImplR,
                    i4 >> 3 & 0xe | 0xc00, 3120, 120304);
            // Closes the weighted group and then the clickable row, so the trailing box that
            // follows is a sibling of the row inside the outer box.
            composerImplR.endNode();
            composerImplR.endNode();
            LayoutAlignment centerEnd = Alignment.Companion.getCenterEnd();
            // The trailing box is aligned center-end in the outer box, has 18 dp of padding, is
            // trailingWidth wide and is 58 dp tall, matching the row's minimum height.
            Modifier trailingModifier = ComposeUnits.height(ComposeUnits.width(
                    ComposeUnits.padding(DefaultSessionFactory.INSTANCE.align(companion, centerEnd), 0.0F, 0.0F, 18.0F,
                            0.0F, 11), trailingWidth), 58.0F);
            MeasurePolicy boxPolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hashCode4 = Long.hashCode(composerImplR.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap4 = composerImplR.getCurrentCompositionLocalMap();
            Modifier resolvedTrailing = ComposedModifierKt.materializeModifier(composerImplR, trailingModifier);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImplR.startReusableNode();
            if (composerImplR.getInserting()) {
                composerImplR.createNode(nodeFactory);
            } else {
                composerImplR.useNode();
            }
            NodeUpdater.set(composerImplR, setMeasurePolicy, boxPolicy2);
            NodeUpdater.set(composerImplR, setLocalMap, localMap4);
            NodeUpdater.setKeyHash(hashCode4, composerImplR, setKeyHash, composerImplR, initBlock);
            NodeUpdater.set(composerImplR, setModifier, resolvedTrailing);
            // The render call receives true only when both dark and enabled are true. Its flags
            // shift onLongClick's slot 6 bits into slot 1 (i4 >> 15), because onLongClick is its
            // second argument. Its content is limited to trailingWidth wide, with 320 dp as the
            // height bound.
            boolean menuVisible = dark && enabled;
            Function4.render(menuVisible, onLongClick,
                    ComposeUnits.heightIn(ComposeUnits.width(companion, trailingWidth), 0.0F,
                            320.0F, 1), 0L, null, null, leading, composerImplR, i4 >> 15 & 0x70 | 0x180000, 56);
            // Closes the trailing box and then the outer box, balancing the four nodes opened
            // above.
            composerImplR.endNode();
            composerImplR.endNode();
        } else {
            composerImplR.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImplR.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart callback stores the resolved target and width along with the original
            // i2, so a restart while the default bits are still set applies the defaults again.
            scopeUpdate.updateScope(new ActionRowUpdate(label, sub, enabled, shape, dark, onClick, onLongClick, quickOpenTarget2,
                    maxTrailingWidth, leading, i, i2));
        }
    }

    /**
     * Shows a target's icon: topics display their icon text, and other types show a drawable
     * chosen by whether the type is FOLDER. accent defaults to true when bit 2 of i2 is set. The
     * target type is read before the group starts, so a null target throws before any composer
     * call.
     */
    public static final void typeIcon(QuickOpenTarget quickOpenTarget, boolean accent, Composer composer, int i, int i2) {
        TargetType targetType = quickOpenTarget.type;
        Composer composerImplR = composer.startRestartGroup(-389670330);
        // The target's change state is compared only when the caller left slot 0 of i unset (i & 6
        // == 0).
        int i3 = i | ((i & 6) == 0 ? (composerImplR.changed(quickOpenTarget) ? 4 : 2) | i : i);
        int accentDefault = i2 & 2;
        if (accentDefault != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImplR.changed(accent) ? 32 : 16;
        }
        // 19 masks the lower bit of both slots plus bit 0, and 18 means both arguments compared
        // equal.
        if (composerImplR.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            if (accentDefault != 0) {
                accent = true;
            }
            if (targetType == TargetType.TOPIC) {
                composerImplR.startReplaceGroup(627928772);
                String str = quickOpenTarget.icon;
                // A null or blank icon string, such as "  ", falls back to a fixed emoji; a
                // non-blank string is shown untrimmed.
                if (str == null || (str = StringsKt.isBlank(str) ? null : str) == null) {
                    str = "🧩";
                }
                ComposeUnits.text(str, null, 0L, TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImplR, 3072, 0, 131062);
                composerImplR.endReplaceGroup();
            } else {
                composerImplR.startReplaceGroup(628028623);
                // FOLDER picks one drawable and every other non-TOPIC type picks the other, drawn
                // at 22 dp.
                BasePainter painter = ResourceLookup.painter(targetType == TargetType.FOLDER ? 2131231545 : 2131231441, composerImplR, 0);
                Modifier iconModifier = ComposeUnits.size(Modifier.Companion, 22.0F);
                long tint;
                // Each tint branch has its own group key so their slots stay separate: accent uses
                // a color resource, and otherwise the palette's content color is used.
                if (accent) {
                    tint = ComposeRuntimeHolder.colorInGroup(composerImplR, -811017887, 2131099779, composerImplR, false);
                } else {
                    composerImplR.startReplaceGroup(-811016177);
                    tint = ((ModifierChain) composerImplR.consume(ColorPalette.LOCAL)).contentColor();
                    composerImplR.endReplaceGroup();
                }
                AppDimensHolder.icon(painter, null, iconModifier, tint, composerImplR, 440, 0);
                composerImplR.endReplaceGroup();
            }
        } else {
            composerImplR.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImplR.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new TypeIconUpdate(quickOpenTarget, accent, i, i2));
        }
    }

    /**
     * Returns the display string for a type by its ordinal. Ordinals 0, 1 and 2 each read a
     * different string resource under their own group key, and any other ordinal throws through
     * Errors2.unexpectedBranch, so a new TargetType constant needs a branch here.
     */
    public static final String typeLabel(TargetType targetType, Composer composer) {
        targetType.getClass();
        int ordinal = targetType.ordinal();
        if (ordinal == 0) {
            return StringResources.get(composer, 659966988, 2132018731, composer);
        }
        if (ordinal == 1) {
            return StringResources.get(composer, 659968818, 2132017714, composer);
        }
        if (ordinal == 2) {
            return StringResources.get(composer, 659970897, 2132020107, composer);
        }
        throw Errors2.unexpectedBranch(659965815, composer);
    }
}
