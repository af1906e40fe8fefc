/*
 * Builds the daily review page by hand as a Compose node tree. A full-screen box holds a
 * background, a top bar with a round open-daily button and two action icons, and a column with a
 * date header, fixed intro text and a bottom Start Daily Review button. Every layout node goes
 * through the same steps: compute its measure policy, key hash, composition locals and
 * materialized modifier, open a reusable node, then write those four onto it. Two remembered
 * boolean states are shared between the content lambda registered under "daily_page" and the two
 * action icon handlers. ActionIcon draws one round clickable icon box and is used twice.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Holds the page composable and its icon helper as static functions. It keeps no fields; all
 * remembered state lives in the composer.
 */
public final class DailyPageScreen {
    /**
     * Renders the page into parentComposer, where changed carries the caller's change bits for the
     * arguments. viewModel is only handed to the registered content lambda. onOpenDaily drives the
     * first top-bar button and onStartReview drives the bottom button.
     */
    public static final void DailyPageScreen(AppViewModel2 viewModel, Function0<Unit> onStartReview,
            Function0<Unit> onOpenDaily, Composer parentComposer, int changed) {
        // Opens a restart group so this call can be recomposed on its own. It must be closed by
        // endRestartGroup at the end, whether the body runs or is skipped.
        Composer composer = parentComposer.startRestartGroup(-39360657);
        // The applier is read once here and checked again before each node is created.
        androidx.compose.runtime.Applier applier = composer.getApplier();
        // Folds argument changes into dirty: viewModel adds 4 if changed and 2 if not, and
        // onOpenDaily adds 256 if changed and 128 if not. onStartReview gets no bits here and is
        // compared on its own further down.
        int dirty = changed | (composer.changed(viewModel) ? 4 : 2) | (composer.changed(onOpenDaily) ? 256 : 128);
        // The body may be skipped only when the masked bits equal 146 exactly. Example: changed =
        // 16 with both tracked arguments unchanged gives 16|2|128 = 146, so shouldExecute receives
        // false. If viewModel changed, dirty holds 4 instead of 2, the masked value is 144 and the
        // body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Remembered values are stored by position, so the order and number of rememberedValue
            // calls must be the same on every pass, or values would land in the wrong slots. This
            // first slot holds the state later handed to the second action icon's handler.
            Object secondIconValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Empty means the slot has never been filled, so the state is created once, starting
            // at false, and is kept across recompositions.
            if (secondIconValue == empty) {
                secondIconValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(secondIconValue);
            }
            MutableState secondIconState = (MutableState) secondIconValue;
            Object firstIconValue = composer.rememberedValue();
            if (firstIconValue == empty) {
                firstIconValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(firstIconValue);
            }
            // Both states reach the registered content lambda as well as one icon handler each,
            // which is how the top bar and that content share values.
            MutableState firstIconState = (MutableState) firstIconValue;
            // Registers the page content under the "daily_page" key
            ((ContentRegistry) composer.consume(RegistryLocals.LOCAL_CONTENT_REGISTRY)).contents.put("daily_page",
                    ComposableLambdas.rememberComposableLambda(-634005703, true,
                            new PageContentLambda(1, viewModel, secondIconState, firstIconState), composer));
            Modifier.Companion companion = Modifier.Companion;
            // The root box fills the screen and paints the page colour, clipped to a plain
            // rectangle, behind everything it holds.
            Modifier rootModifier = SizeKt.fillMaxSize(companion, 1.0F);
            long pageColor = ColorResources_androidKt.colorResource(2131099768, composer, 0);
            ShapeDefaults.Rectangle rectangle = ShapeDefaults.RECTANGLE;
            Modifier rootBackground = Backgrounds.background(rootModifier, pageColor, rectangle);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxLayouts.rememberBoxMeasurePolicy(topStart, false);
            // Key hash, current locals and materialized modifier are captured before the node is
            // opened, because they describe this position in the composition and are written onto
            // the node right after it exists.
            int rootKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifiers.materializeModifier(composer, rootBackground);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Nodes cannot be created without an applier. invalidApplier reports this, and throw
            // null, which raises a NullPointerException in Java, stops the branch even if that
            // call returns.
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            // startReusableNode pairs with a later node end. Inserting means this position is
            // being composed for the first time, so a new node is built from the constructor;
            // otherwise the existing node is reused and the properties are written onto it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The property setters fetched here are reused for every node opened below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, rootPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, rootLocals);
            Integer rootBoxedKeyHash = rootKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, rootBoxedKeyHash);
            Function1 applyDeferred = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(composer, applyDeferred);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, rootMaterialized);
            // The background is emitted first, so later children of the top-start box draw above
            // it.
            SharedComposables.PageBackground(null, composer, 0);
            Modifier columnModifier = SizeKt.fillMaxSize(companion, 1.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifiers.materializeModifier(composer, columnModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocals, columnLocals);
            NodeUpdater.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyDeferred);
            ModifierUpdates.applyModifier(composer, columnMaterialized, setModifier, companion, composer);
            ThemeValue themeDefault = ThemeDefaults.DEFAULT;
            // The top bar is a row given height 44 and symmetric horizontal padding of 16, and its
            // children are centred vertically.
            Modifier topBarModifier = Paddings.paddingSymmetric(ComposeUnits.height(
                    SpacerModifiers.spacedFullWidth(companion, 12.0F, composer, companion, 1.0F), 44.0F), 16.0F,
                    0.0F, 2);
            Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();
            MeasurePolicy topBarPolicy = RowLayouts.rowMeasurePolicy(horizontalStart,
                    Alignment.Companion.getCenterVertically(), composer, 48);
            int topBarKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap topBarLocals = composer.getCurrentCompositionLocalMap();
            Modifier topBarMaterialized = ComposedModifiers.materializeModifier(composer, topBarModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, topBarPolicy);
            NodeUpdater.set(composer, setLocals, topBarLocals);
            NodeUpdater.setKeyHash(topBarKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, topBarMaterialized);
            // fillMaxHeight with an aspect ratio of 1 makes this button a square as wide as the
            // bar is tall. Shadow, circle clip and background then turn it into a round button.
            Modifier squareModifier = AspectRatios.aspectRatio(SizeKt.fillMaxHeight(companion, 1.0F),
                    1.0F);
            RoundedCornerShape circle = RoundedShapes.CIRCLE;
            Modifier openDailyModifier = Backgrounds.background(
                    Clips.clip(ShadowModifiers.shadow(squareModifier, circle), circle),
                    ColorResources_androidKt.colorResource(2131099795, composer, 0), rectangle);
            // 0x380 masks onOpenDaily's bits, and only 256 (changed) forces a new click lambda.
            // With 128 (unchanged) and a filled slot, the remembered lambda is reused, so the
            // clickable modifier keeps the same callback instance.
            int openDailyChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object openDailyClick = composer.rememberedValue();
            if (openDailyChanged != 0 || openDailyClick == empty) {
                openDailyClick = new CallbackLambda(onOpenDaily, 0);
                composer.updateRememberedValue(openDailyClick);
            }
            Modifier openDailyClickable = ComposeUnits.clickable(openDailyModifier, false, null, null,
                    (Function0) openDailyClick, 15);
            MeasurePolicy openDailyPolicy = BoxLayouts.rememberBoxMeasurePolicy(topStart, false);
            int openDailyKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap openDailyLocals = composer.getCurrentCompositionLocalMap();
            Modifier openDailyMaterialized = ComposedModifiers.materializeModifier(composer, openDailyClickable);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, openDailyPolicy);
            NodeUpdater.set(composer, setLocals, openDailyLocals);
            NodeUpdater.setKeyHash(openDailyKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, openDailyMaterialized);
            Modifier iconSize = ComposeUnits.size(companion, 22.0F);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Alignment center = Alignment.Companion.getCenter();
            // The 22-unit icon is aligned to the centre of the round box through the box scope.
            Modifier iconModifier = boxScope.align(iconSize, center);
            IconComposables.icon(PainterResources_androidKt.painterResource(2131231182, composer, 0), null, iconModifier,
                    ColorResources_androidKt.colorResource(2131099920, composer, 0), composer, 56, 0);
            // Closes the open-daily box, so the spacer and action group that follow become its
            // siblings inside the top bar row.
            composer.endNode();
            // Weight check and clamp as done for a weight modifier. 1.0 passes the check and stays
            // 1.0 after clamping, so this spacer takes all the width left in the row and pushes
            // the action group to the far end.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Spacers.spacer(composer, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
            // The action group also fills the bar's height and is clipped round with a shadow. It
            // has no fixed aspect ratio, so its width comes from its two icons and the gap between
            // them.
            Modifier actionsModifier = Backgrounds.background(Clips.clip(
                    ShadowModifiers.shadow(SizeKt.fillMaxHeight(companion, 1.0F), circle), circle),
                    ColorResources_androidKt.colorResource(2131099795, composer, 0), rectangle);
            Alignment.Vertical topVertical = Alignment.Companion.getTop();
            MeasurePolicy actionsPolicy = RowLayouts.rowMeasurePolicy(horizontalStart, topVertical, composer, 0);
            int actionsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifiers.materializeModifier(composer, actionsModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, actionsPolicy);
            NodeUpdater.set(composer, setLocals, actionsLocals);
            NodeUpdater.setKeyHash(actionsKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, actionsMaterialized);
            Painter firstIcon = PainterResources_androidKt.painterResource(2131231169, composer, 0);
            // Each icon click lambda sits in its own slot and is built only when that slot is
            // empty. This one wraps firstIconState.
            Object firstIconClick = composer.rememberedValue();
            if (firstIconClick == empty) {
                firstIconClick = new MutableStateLambda(firstIconState, 1);
                composer.updateRememberedValue(firstIconClick);
            }
            // defaults = 2 keeps the first icon at scale 1.0, or 22 units. The second call passes
            // 0 and gets 22 × 1.32 = 29.04 units.
            ActionIcon(firstIcon, (Function0) firstIconClick, composer, 392, 2);
            Spacers.spacer(composer, ComposeUnits.width(companion, 4.0F));
            Painter secondIcon = PainterResources_androidKt.painterResource(2131231171, composer, 0);
            Object secondIconClick = composer.rememberedValue();
            if (secondIconClick == empty) {
                secondIconClick = new StateActionLambda(secondIconState, 0);
                composer.updateRememberedValue(secondIconClick);
            }
            ActionIcon(secondIcon, (Function0) secondIconClick, composer, 440, 0);
            NodeEnds.endNodes(composer, true, true, true);
            Modifier bodyModifier = SizeKt.fillMaxSize(companion, 1.0F);
            MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int bodyKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap bodyLocals = composer.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposedModifiers.materializeModifier(composer, bodyModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, bodyPolicy);
            NodeUpdater.set(composer, setLocals, bodyLocals);
            NodeUpdater.setKeyHash(bodyKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, bodyMaterialized);
            // Two spacers of 130 and 40 push the date row 170 units down from the top of its
            // column.
            Spacers.spacer(composer, ComposeUnits.height(companion, 130.0F));
            Spacers.spacer(composer, ComposeUnits.height(companion, 40.0F));
            Modifier dateRowModifier = Paddings.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F),
                    16.0F, 0.0F, 2);
            MeasurePolicy dateRowPolicy = RowLayouts.rowMeasurePolicy(horizontalStart, topVertical, composer, 0);
            int dateRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap dateRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier dateRowMaterialized = ComposedModifiers.materializeModifier(composer, dateRowModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, dateRowPolicy);
            NodeUpdater.set(composer, setLocals, dateRowLocals);
            NodeUpdater.setKeyHash(dateRowKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, dateRowMaterialized);
            MeasurePolicy dateColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int dateColumnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap dateColumnLocals = composer.getCurrentCompositionLocalMap();
            // The date column gets the bare Modifier, so it sizes itself to its two texts.
            Modifier dateColumnMaterialized = ComposedModifiers.materializeModifier(composer, companion);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, dateColumnPolicy);
            NodeUpdater.set(composer, setLocals, dateColumnLocals);
            NodeUpdater.setKeyHash(dateColumnKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, dateColumnMaterialized);
            // Weekday and date are string literals, so nothing from viewModel feeds them on this
            // page.
            long weekdaySize = TextUnitKt.getSp(28);
            FontWeight semiBold = FontWeight.SEMI_BOLD;
            Texts.text("Thursday", null, ColorResources_androidKt.colorResource(2131099920, composer, 0), weekdaySize, null,
                    semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            Spacers.spacer(composer, ComposeUnits.height(companion, 4.0F));
            long dateSize = TextUnitKt.getSp(42);
            FontWeight bold = FontWeight.BOLD;
            Texts.text("Mar.14", null, ColorResources_androidKt.colorResource(2131099962, composer, 0), dateSize, null, bold, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            composer.endNode();
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The same weight-1.0 spacer as in the top bar pushes the menu icon to the end of the
            // date row.
            Spacers.spacer(composer, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
            Modifier menuSize = ComposeUnits.size(companion, 36.0F);
            // The menu icon's click is a no-op lambda, remembered once.
            Object menuClick = composer.rememberedValue();
            if (menuClick == empty) {
                menuClick = new NoOpLambda();
                composer.updateRememberedValue(menuClick);
            }
            Modifier menuModifier = ComposeUnits.clickable(menuSize, false, null, null, (Function0) menuClick,
                    15);
            IconComposables.icon(PainterResources_androidKt.painterResource(2131231236, composer, 0), null, menuModifier,
                    ColorResources_androidKt.colorResource(2131099962, composer, 0), composer, 56, 0);
            EndSpacers.endThenSpacer(composer, true, companion, 24.0F, composer);
            // The intro column spans the full width with 16 of horizontal padding.
            Modifier introModifier = Paddings.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F),
                    16.0F, 0.0F, 2);
            MeasurePolicy introPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int introKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap introLocals = composer.getCurrentCompositionLocalMap();
            Modifier introMaterialized = ComposedModifiers.materializeModifier(composer, introModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, introPolicy);
            NodeUpdater.set(composer, setLocals, introLocals);
            NodeUpdater.setKeyHash(introKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, introMaterialized);
            long introColor = ColorResources_androidKt.colorResource(2131099921, composer, 0);
            long introSize = TextUnitKt.getSp(16);
            FontWeight medium = FontWeight.MEDIUM;
            // Headline and body are fixed literals. The body uses newlines, including blank lines,
            // to split paragraphs, and passes no font weight, so its weight is left at the
            // default.
            Texts.text("\u4e00\u7c92\u6c99\uff0c\u8fdb\u5165\u8d1d\u58f3\uff0c\u624d\u6709\u673a\u4f1a\u53d8\u6210\u73cd\u73e0\u3002",
                    null, introColor, introSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131026);
            Spacers.spacer(composer, ComposeUnits.height(companion, 24.0F));
            Texts.text("\u6bcf\u4e00\u6bb5\u8bb0\u5f55\uff0c\u90fd\u662f\u4e00\u7c92\u5fae\u5c0f\u7684\u201c\u95ea\u5ff5\u201d\u3002\n\u6211\u4eec\u7684 AI \u56de\u987e\u52a9\u624b\uff0c\u4f1a\u5e2e\u4f60\u6e29\u67d4\u5730\u6253\u78e8\u8fd9\u4e9b\u6c99\u7c92\uff0c\u770b\u6e05\u60c5\u7eea\u7684\u8d77\u4f0f\uff0c\u6574\u7406\u601d\u7eea\u7684\u8109\u7edc\uff0c\u627e\u5230\u6210\u957f\u7684\u65b9\u5411\u3002\n\n\u81ea\u52a8\u63d0\u53d6\u5173\u952e\u8bcd\u4e0e\u60c5\u7eea\u53d8\u5316\n\u56de\u987e\u5173\u952e\u7247\u6bb5\uff0c\u53d1\u73b0\u6f5c\u5728\u6a21\u5f0f\n\u7ed9\u51fa\u53cd\u601d\u5efa\u8bae\uff0c\u8ba9\u8bb0\u5f55\u66f4\u6709\u4ef7\u503c\n\n\u4ece\u8bb0\u5f55\u5f00\u59cb\uff0c\u7406\u89e3\u81ea\u5df1\uff0c\u6253\u78e8\u6bcf\u4e00\u7c92\u95ea\u5ff5\uff0c\n\u76f4\u5230\u5b83\uff0c\u53d8\u6210\u5c5e\u4e8e\u4f60\u7684\u73cd\u73e0\u3002",
                    null, ColorResources_androidKt.colorResource(2131099921, composer, 0), TextUnitKt.getSp(16), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
            // A weight-1.0 spacer in the column takes up the leftover height, pushing the button
            // area toward the bottom.
            Spacers.spacer(composer, new LayoutWeightElement(1.0F, true));
            // The button area is inset 36 on both sides.
            Modifier buttonAreaModifier = Paddings.paddingSymmetric(companion, 36.0F, 0.0F, 2);
            MeasurePolicy buttonAreaPolicy = BoxLayouts.rememberBoxMeasurePolicy(topStart, false);
            int buttonAreaKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap buttonAreaLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonAreaMaterialized = ComposedModifiers.materializeModifier(composer, buttonAreaModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, buttonAreaPolicy);
            NodeUpdater.set(composer, setLocals, buttonAreaLocals);
            NodeUpdater.setKeyHash(buttonAreaKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, buttonAreaMaterialized);
            // The button spans the area's width at height 48 and is clipped with the same CIRCLE
            // shape used for the top bar buttons.
            Modifier buttonModifier = Backgrounds.background(Clips.clip(ComposeUnits.height(
                    SizeKt.fillMaxWidth(companion, 1.0F), 48.0F), circle),
                    ColorResources_androidKt.colorResource(2131099920, composer, 0), rectangle);
            // onStartReview has no bits in dirty, so composer.changed compares it directly. A new
            // callback instance creates a new StartReviewLambda, while the same instance reuses
            // the remembered one.
            boolean startReviewChanged = composer.changed(onStartReview);
            Object startReviewClick = composer.rememberedValue();
            if (startReviewChanged || startReviewClick == empty) {
                startReviewClick = new StartReviewLambda(onStartReview);
                composer.updateRememberedValue(startReviewClick);
            }
            Modifier buttonClickable = ComposeUnits.clickable(buttonModifier, false, null, null,
                    (Function0) startReviewClick, 15);
            // Centre alignment places the button label in the middle of the button.
            MeasurePolicy buttonPolicy = BoxLayouts.rememberBoxMeasurePolicy(center, false);
            int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = ComposedModifiers.materializeModifier(composer, buttonClickable);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, buttonPolicy);
            NodeUpdater.set(composer, setLocals, buttonLocals);
            NodeUpdater.setKeyHash(buttonKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, buttonMaterialized);
            long buttonTextSize = TextUnitKt.getSp(17);
            Texts.text("Start Daily Review", null, ColorResources_androidKt.colorResource(2131100965, composer, 0), buttonTextSize,
                    null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            Spacers.spacer(composer, EndModifiers.endTwiceThenHeight(composer, true, true, companion, 44.0F));
            // navigationBarsPadding keeps the bottom spacing clear of the system navigation bar.
            Spacers.spacer(composer, InsetModifiers.navigationBarsPadding(companion));
            composer.endNode();
            composer.endNode();
        } else {
            // When the body is skipped, the composer jumps past the whole group and the nodes
            // emitted earlier stay as they were.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the scope
        // re-invokes this page with the same arguments and the caller's changed, not dirty,
        // because dirty is recomputed on every call.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DailyPageScreenRestart(viewModel, onStartReview, onOpenDaily, changed));
        }
    }

    /**
     * Draws one round clickable icon box that fills the parent's height. When bit 2 of defaults is
     * set the scale is 1.0; otherwise it is 1.32.
     */
    public static final void ActionIcon(Painter painter, Function0 onClick, Composer composer, int changed,
            int defaults) {
        float scale = (defaults & 2) != 0 ? 1.0F : 1.32F;
        Modifier.Companion companion = Modifier.Companion;
        // A square built from full height and an aspect ratio of 1, clipped to a circle so its
        // drawn and clickable bounds are round.
        Modifier squareModifier = Clips.clip(
                AspectRatios.aspectRatio(SizeKt.fillMaxHeight(companion, 1.0F), 1.0F),
                RoundedShapes.CIRCLE);
        // The click wrapper is remembered in this call's first slot and built only when that slot
        // is empty.
        Object click = composer.rememberedValue();
        if (click == Composer.Companion.getEmpty()) {
            click = new ClickLambda(onClick, 1);
            composer.updateRememberedValue(click);
        }
        Modifier clickable = ComposeUnits.clickable(squareModifier, false, null, null, (Function0) click, 15);
        MeasurePolicy boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifiers.materializeModifier(composer, clickable);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
        Integer boxedKeyHash = keyHash;
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedKeyHash);
        NodeUpdater.init(composer, ComposeUiNode.Companion.APPLY_ON_DEFERRED_SETUP);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
        // The icon size follows the scale, for example 22 × 1.32 = 29.04 units, and the icon is
        // centred in the box.
        Modifier iconSize = ComposeUnits.size(companion, 22.0F * scale);
        Alignment center = Alignment.Companion.getCenter();
        IconComposables.icon(painter, null, BoxScopeInstance.INSTANCE.align(iconSize, center), 0L, composer, 56, 8);
        // Closes the box opened above, so each ActionIcon call leaves the caller's node nesting as
        // it found it.
        composer.endNode();
    }
}
