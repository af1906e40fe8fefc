/*
 * Composable body for a settings card. It builds a full-width column, clipped to the given shape
 * and painted with the background colour, which holds a box containing a clickable header row and
 * a dropdown anchored at its end, then a divider, then a row with a labelled switch. The menu's
 * open flag is one remembered Boolean state that the open action, the close action and the menu
 * content all share. Each node follows the same emit sequence: check the applier, start a reusable
 * node, create it or reuse it, then set the measure policy, locals, key hash and modifier. Each
 * node is closed by a matching endNode, in reverse order.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowKt;

public final class PlanSelectionContent implements Function2 {
    public final CornerShape shape;
    public final long backgroundColor;
    /**
     * Width in dp from which the dropdown's size is derived.
     */
    public final float availableWidth;
    /**
     * When true, the header click and the switch are inactive, the mode label is dimmed and the
     * menu is kept hidden.
     */
    public final boolean disabled;
    public final CalendarSettings settings;
    public final Function1 onChange;

    public PlanSelectionContent(CornerShape shape, long backgroundColor, float availableWidth, boolean disabled,
            CalendarSettings settings, Function1 onChange) {
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.availableWidth = availableWidth;
        this.disabled = disabled;
        this.settings = settings;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compose = (Composer) p0;
        int local = (int) p1;
        // The body runs unless the changed flags mark every parameter as unchanged and the
        // composer allows skipping.
        if (compose.shouldExecute((local & 3) != 2, local & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F), shape);
            BorderSpec border = lqq.DEFAULT;
            // The background colour and lqq.DEFAULT are applied after the clip, so they are
            // bounded by the shape.
            Modifier background = FlowDurationOps.withDelay(clipped, backgroundColor, border);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Values.START, compose, 0);
            // The long compound key hash is folded to an int with Long.hashCode for the key-hash
            // setter.
            int columnHash = Long.hashCode(compose.getCompoundKeyHash());
            CompositionLocalMap columnLocals = compose.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(compose, background);
            Function0 factory = ComposeUiNode.Setters.CONSTRUCTOR;
            // A missing applier means this composer cannot emit UI nodes. invalidApplier throws,
            // so the throw null after it is never reached.
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the node group. While inserting, a new node is created from the factory;
            // otherwise the existing node is reused and only the setters below update it.
            compose.startReusableNode();
            if (compose.getInserting()) {
                compose.createNode(factory);
            } else {
                compose.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Measure policy, resolved locals, key hash, the deactivated-node check and then the
            // modifier are applied to the current node. The same order is repeated for every node
            // below.
            NodeUpdater.set(compose, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(compose, setLocals, columnLocals);
            Integer columnHashValue = columnHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(compose, setKeyHash, columnHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(compose, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(compose, setModifier, columnModifier);
            // Whether the dropdown menu is open
            Object stateCache = compose.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition the slot is empty, so a false state is created and remembered.
            // Later recompositions read the same state object, so the open flag survives.
            if (stateCache == empty) {
                stateCache = MutableStateHelper.create(Boolean.FALSE);
                compose.updateRememberedValue(stateCache);
            }
            // The same expanded state is captured by OpenMenuAction, CloseMenuAction and
            // MenuContent, so opening, closing and the menu all act on one flag.
            CalendarPickerModal expanded = (CalendarPickerModal) stateCache;
            Dp maxMenuWidth = new Dp(180.0F);
            float remaining = availableWidth - 84.0F;
            // The range passed to coerceIn is built from 0 and availableWidth minus 84, with the
            // smaller value first, so the range stays ordered even below 84. Then 180 dp is
            // coerced into it. For example, 300 gives the range 0..216 and 50 gives -34..0.
            float menuWidth = ((Dp) CollatorUtils.coerceIn(maxMenuWidth, piq.range(new Dp(Math.min(remaining, 0.0F)), new Dp(Math.max(remaining, 0.0F))))).value;
            Modifier boxModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            AlignmentSpec topStart = Alignment.Values.TOP_START;
            // Box policy with TOP_START alignment, and false means minimum constraints are not
            // passed on to children.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int boxHash = Long.hashCode(compose.getCompoundKeyHash());
            CompositionLocalMap boxLocals = compose.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(compose, boxModifier);
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            if (compose.getInserting()) {
                compose.createNode(factory);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(compose, setLocals, boxLocals);
            // setKeyHash receives the same key-hash setter and applyCheck that the column applied
            // in separate steps.
            NodeUpdater.setKeyHash(boxHash, compose, setKeyHash, compose, applyCheck);
            NodeUpdater.set(compose, setModifier, boxMaterialized);
            // Header row; clicking it opens the menu
            Modifier headerShape = ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F),
                    CornerShapes.create(24.0F, 24.0F, 0.0F, 0.0F, 12));
            boolean isDisabled = disabled;
            boolean enabled = !isDisabled;
            Object openCache = compose.rememberedValue();
            // Remembered without keys because expanded is itself remembered and never replaced, so
            // this action never needs rebuilding.
            if (openCache == empty) {
                openCache = new OpenMenuAction(expanded);
                compose.updateRememberedValue(openCache);
            }
            // The click is enabled only when disabled is false, so a disabled card ignores taps
            // and cannot open the menu.
            Modifier headerModifier = ComposeUnits.padding(ComposeUnits.heightIn(ComposeUnits.clickable(headerShape,
                    enabled, null, null, (Function0) openCache, 14), 58.0F, 0.0F, 2), 18.0F, 12.0F);
            Arrangement.HorizontalArrangement start = Arrangement.INSTANCE.getStart();
            AlignmentSpec.Vertical centerVertically = Alignment.Values.CENTER_VERTICALLY;
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(start, centerVertically, compose, 48);
            int headerHash = Long.hashCode(compose.getCompoundKeyHash());
            CompositionLocalMap headerLocals = compose.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(compose, headerModifier);
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            if (compose.getInserting()) {
                compose.createNode(factory);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, setMeasurePolicy, headerPolicy);
            NodeUpdater.set(compose, setLocals, headerLocals);
            NodeUpdater.setKeyHash(headerHash, compose, setKeyHash, compose, applyCheck);
            NodeUpdater.set(compose, setModifier, headerMaterialized);
            String title = StringResources_androidKt.stringResource(2132018118, compose, 0);
            long titleSize = TextUnitKt.getSp(17);
            LocalKey colorsKey = AppColorLocals.LOCAL_COLORS;
            // The title uses the theme's primary text colour at 55% alpha, read from the
            // LOCAL_COLORS composition local.
            ComposeUnits.text(title, null, CalendarColor.withAlpha(((AppColors) compose.consume(colorsKey)).textPrimary(), 0.55F),
                    titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, compose, 3072, 0, 131058);
            Spacers.place(compose, ComposeUnits.width(companion, 12.0F));
            List<Integer> labelIds = SettingLabels.LABEL_IDS;
            CalendarSettings current = settings;
            // The label is picked by the ordinal of settings.mode in LABEL_IDS, so that list needs
            // one entry per mode in declaration order. A shorter list throws
            // IndexOutOfBoundsException.
            String label = StringResources_androidKt.stringResource(((Number) labelIds.get(current.mode.ordinal())).intValue(), compose, 0);
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the label take the row width left after the title and
            // the 12 dp spacer.
            LayoutWeightElement labelWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            long labelSize = TextUnitKt.getSp(17);
            // The label colour drops to 45% alpha while disabled, so it looks inactive along with
            // the header.
            ComposeUnits.text(label, labelWeight, CalendarColor.withAlpha(ColorResources_androidKt.colorResource(2131099779, compose, 0),
                    isDisabled ? 0.45F : 1.0F), labelSize, null, null, null, 0L, null, new AlignmentCode(6), 0L, 2, false, 1,
                    0, null, null, compose, 3072, 3120, 120304);
            // Closes only the header row. The enclosing box stays open so the dropdown anchor
            // becomes its second child.
            compose.endNode();
            // Dropdown anchored at the end of the header
            AlignmentSpec centerEnd = Alignment.Values.CENTER_END;
            // The anchor is aligned to the centre end of the box and sized menuWidth by 58, the
            // same height as the header's minimum, so the dropdown sits over the header's end.
            Modifier anchorModifier = ComposeUnits.height(ComposeUnits.width(
                    ComposeUnits.padding(BoxScopes.INSTANCE.align(companion, centerEnd), 0.0F, 0.0F, 18.0F, 0.0F, 11), menuWidth), 58.0F);
            boolean showMenu = false;
            MeasurePolicy anchorPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int anchorHash = Long.hashCode(compose.getCompoundKeyHash());
            CompositionLocalMap anchorLocals = compose.getCurrentCompositionLocalMap();
            Modifier anchorMaterialized = ComposedModifierKt.materializeModifier(compose, anchorModifier);
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            if (compose.getInserting()) {
                compose.createNode(factory);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, setMeasurePolicy, anchorPolicy);
            NodeUpdater.set(compose, setLocals, anchorLocals);
            NodeUpdater.setKeyHash(anchorHash, compose, setKeyHash, compose, applyCheck);
            NodeUpdater.set(compose, setModifier, anchorMaterialized);
            // The menu shows only while expanded is true and the card is enabled. Disabling the
            // card while the menu is open hides it but leaves expanded set.
            if ((Boolean) expanded.getValue() && !isDisabled) {
                showMenu = true;
            }
            Object dismissCache = compose.rememberedValue();
            if (dismissCache == empty) {
                // CloseMenuAction is the dismiss callback and shares the remembered state, so it
                // is also kept without keys.
                dismissCache = new CloseMenuAction(expanded);
                compose.updateRememberedValue(dismissCache);
            }
            Function1 callback = onChange;
            // The menu is bounded to menuWidth wide and a height of 320. Its content is wrapped
            // under a fixed key with the current settings, onChange and expanded.
            DialogHelper.show(showMenu, (Function0) dismissCache,
                    ComposeUnits.heightIn(ComposeUnits.width(companion, menuWidth), 0.0F,
                    320.0F, 1), 0L, null, null,
                    RememberUtilsKt.rememberRestartable(2105593493, true, new MenuContent(current, callback, expanded), compose),
                    compose, 1572912, 56);
            // Closes the anchor box.
            compose.endNode();
            // Closes the outer box, returning to the column.
            compose.endNode();
            Modifier dividerModifier = ComposeUnits.padding(companion, 18.0F, 0.0F, 2);
            // The divider between the two rows is padded by 18 and uses the primary text colour at
            // 7% alpha.
            Dividers.horizontal(0.0F, 6, CalendarColor.withAlpha(((AppColors) compose.consume(colorsKey)).textPrimary(), 0.07F),
                    compose, dividerModifier);
            // Row with the on/off switch
            float fullWeight = 1.0F;
            Modifier switchRowModifier = ComposeUnits.padding(ComposeUnits.heightIn(
                    SizeKt.fillMaxWidth(companion, 1.0F), 58.0F, 0.0F, 2), 18.0F, 12.0F);
            MeasurePolicy switchRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, compose, 48);
            int switchRowHash = Long.hashCode(compose.getCompoundKeyHash());
            CompositionLocalMap switchRowLocals = compose.getCurrentCompositionLocalMap();
            Modifier switchRowMaterialized = ComposedModifierKt.materializeModifier(compose, switchRowModifier);
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            if (compose.getInserting()) {
                compose.createNode(factory);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, setMeasurePolicy, switchRowPolicy);
            NodeUpdater.set(compose, setLocals, switchRowLocals);
            NodeUpdater.setKeyHash(switchRowHash, compose, setKeyHash, compose, applyCheck);
            NodeUpdater.set(compose, setModifier, switchRowMaterialized);
            String switchTitle = StringResources_androidKt.stringResource(2132018121, compose, 0);
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // The switch title takes the free row width, leaving the switch at its own size on the
            // right.
            LayoutWeightElement switchWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : fullWeight, true);
            long switchTitleSize = TextUnitKt.getSp(17);
            ComposeUnits.text(switchTitle, switchWeight, CalendarColor.withAlpha(((AppColors) compose.consume(colorsKey)).textPrimary(),
                    0.55F), switchTitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, compose, 3072, 0,
                    131056);
            Spacers.place(compose, ComposeUnits.width(companion, 12.0F));
            boolean checked = current.enabled;
            // Both checks run because | does not short-circuit. The toggle is rebuilt when the
            // callback or the settings instance changes, so it never reports against stale
            // settings.
            boolean changedToggle = compose.changedInstance(callback) | compose.changedInstance(current);
            Object toggleCache = compose.rememberedValue();
            if (changedToggle || toggleCache == empty) {
                toggleCache = new ToggleChangeAction(callback, current);
                compose.updateRememberedValue(toggleCache);
            }
            // The switch shows settings.enabled and can be changed only when the card is not
            // disabled.
            Switches.show(enabled, checked, (Function1) toggleCache, compose, 0, 0);
            compose.endNode();
            // Closes the outer column opened at the start, after the switch row was closed above.
            compose.endNode();
        } else {
            compose.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
