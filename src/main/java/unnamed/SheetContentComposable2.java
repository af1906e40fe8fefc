/*
 * Emits a sheet's content as nested layout nodes. The outer node is a full-width column, clipped
 * with rounded corners and given a color; it holds a divider and a padded header column. The
 * header column holds an icon-and-title row, then a scrollable column with a box that places a
 * vertical guide line behind a column of step items. Each node follows the same order: gather
 * measure policy, key hash, locals and modifier, create or reuse the node, set its properties,
 * emit children, then end it. Steps come from state.entries plus an optional extra step, each with
 * a remembered click action, and the line's height follows a remembered Dp state.
 */
package unnamed;


import java.util.Collection;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.SpacerKt;

public final class SheetContentComposable2 implements Function2 {

    /**
     * May be null, in which case the step list starts empty and no extra step is added.
     */
    public final SessionHolder2 state;
    /**
     * Passed unchanged into each step's click action, so a change to it rebuilds every action.
     */
    public final FlagHolder4 handler;
    public final AskContext actions;

    public SheetContentComposable2(SessionHolder2 state, FlagHolder4 handler, AskContext actions) {
        this.state = state;
        this.handler = handler;
        this.actions = actions;
    }

    @Override
    public final Object invoke(final Object obj, final Object arg1) {
        final Composer $composer = (Composer) obj;
        final int $changed = (Integer) arg1;
        // The body runs unless the low two bits of $changed equal 2 and the composer allows
        // skipping; $changed = 2 makes the first argument false, while 0 or 1 makes it true.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            // The sheet starts full width, and 600 is the only non-zero size bound passed to
            // sizeIn here.
            Modifier sheetSize = ComposeUnits.sizeIn(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F,
                    0.0F, 0.0F, 600.0F, 7);
            float cornerRadius = ColorPalette.dimensions.sheetCornerRadius;
            // Only the first two corner arguments get the theme radius; the other two are zero.
            Modifier sheetClip = ClipKt.clip(sheetSize, RoundedShape.create(cornerRadius, cornerRadius, 0.0F, 0.0F, 12));
            // The color resource is resolved through the composer each time the body runs.
            long sheetColor = ColorResources_androidKt.colorResource(2131099768, $composer, 0);
            ShapeDefaults.Rectangle rectangle = ShapeDefaults.rectangle;
            Modifier sheetBackground = FlowDurationOps.withDelay(sheetClip, sheetColor, rectangle);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            // The sheet column stacks its children from the top and centers them horizontally.
            MeasurePolicy sheetPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), $composer, 48);
            // Read just before the node is emitted, so the hash matches this node's position in
            // the composition.
            int sheetHash = Long.hashCode($composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap sheetLocals = $composer.getCurrentCompositionLocalMap();
            Modifier sheetModifier = ComposedModifierKt.materializeModifier($composer, sheetBackground);
            ComposeUiNode.Companion.getClass();
            // Obtained once and reused for all six layout nodes below.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node cannot be emitted without an applier; failInvalidApplier handles that case,
            // and the throw ends the method if that call returns.
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // When inserting, a fresh node is created from the constructor; otherwise the node
            // already at this position is reused and only its properties are updated.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // The setter lambdas are fetched once here and reused by every later node.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set($composer, setMeasurePolicy, sheetPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set($composer, setLocals, sheetLocals);
            Integer sheetHashValue = sheetHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set($composer, setCompositeKeyHash, sheetHashValue);
            Function1 assertNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // Applies the deactivated-node assertion after the key hash is set and before the
            // modifier.
            Updater.update($composer, assertNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set($composer, setModifier, sheetModifier);
            // A divider is the first child of the sheet column, placed above the header.
            AuthLoginUtils.Divider(0.0F, $composer, 0, 1);
            Modifier headerWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            SpacingTokens spacing = ColorPalette.spacing;
            Modifier headerPadding = PaddingKt.sidePadding(PaddingKt.symmetricPadding(PaddingKt.symmetricPadding(headerWidth, 16.0F, 0.0F, 2), 12.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            LayoutAlignment.Horizontal start = Alignment.Companion.getStart();
            // The start alignment here is reused by both step columns further down.
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
            int headerHash = Long.hashCode($composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap headerLocals = $composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier($composer, headerPadding);
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setMeasurePolicy, headerPolicy);
            NodeUpdater.set($composer, setLocals, headerLocals);
            // setKeyHash receives the key-hash setter and the assertion together, where the sheet
            // node made two separate calls.
            NodeUpdater.setKeyHash(headerHash, $composer, setCompositeKeyHash, $composer, assertNode);
            NodeUpdater.set($composer, setModifier, headerModifier);
            Modifier rowWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            LayoutAlignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The header row lays out the icon and the title from the start, centered vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int rowHash = Long.hashCode($composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, rowWidth);
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setMeasurePolicy, rowMeasurePolicy);
            NodeUpdater.set($composer, setLocals, rowLocals);
            NodeUpdater.setKeyHash(rowHash, $composer, setCompositeKeyHash, $composer, assertNode);
            NodeUpdater.set($composer, setModifier, rowModifier);
            Modifier iconModifier = ComposeUnits.size(modifier, 24.0F);
            // A 24-unit icon with no content description, tinted with the same color resource as
            // the title.
            EcoIcon.Icon(ResourceHolder.painter(2131231220, $composer, 0), null, iconModifier, ColorResources_androidKt.colorResource(2131099920, $composer, 0), $composer, 440, 0);
            String title = StringHelper.resolve(4.0F, 2132017759, $composer, $composer, modifier);
            long fontSize = TextUnitKt.getSp(17);
            TextWeight weight = TextWeight.emphasized;
            // Title text at 17 sp with the emphasized weight; the other styling arguments are left
            // null, zero or false.
            ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(2131099920, $composer, 0), fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer, 199680, 0, 131026);
            PaddingLayout.placePadded($composer, modifier, 8.0F, $composer);
            SearchUiKt.SearchDividerPacked(0L, 1, $composer, 0);
            // Closes only the row; the header column stays open, so the scrollable column below
            // becomes its child.
            $composer.endNode();
            // The list column's modifier: full width, made scrollable with the state from
            // rememberState, then given symmetric padding with 24 as its second value.
            Modifier scrollModifier = PaddingKt.symmetricPadding(RememberScope.scrollable(SizeKt.fillMaxWidth(modifier, 1.0F), RememberScope.rememberState($composer), false, 14), 0.0F,
                    24.0F, 1);
            // Children of the scrollable column are separated by a fixed 24-unit gap.
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(new Arrangement.RowSpacingFixed(24.0F, true, new DefaultSpacingAlignment()), start, $composer, 6);
            int listHash = Long.hashCode($composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap listLocals = $composer.getCurrentCompositionLocalMap();
            Modifier listModifier = ComposedModifierKt.materializeModifier($composer, scrollModifier);
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setMeasurePolicy, listPolicy);
            NodeUpdater.set($composer, setLocals, listLocals);
            NodeUpdater.setKeyHash(listHash, $composer, setCompositeKeyHash, $composer, assertNode);
            NodeUpdater.set($composer, setModifier, listModifier);
            Modifier boxWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            // The box lets the guide line sit behind the step column, with its content aligned to
            // the top start.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = Long.hashCode($composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap boxLocals = $composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier($composer, boxWidth);
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setMeasurePolicy, boxMeasurePolicy);
            NodeUpdater.set($composer, setLocals, boxLocals);
            NodeUpdater.setKeyHash(boxHash, $composer, setCompositeKeyHash, $composer, assertNode);
            NodeUpdater.set($composer, setModifier, boxModifier);
            // Density is read from the composition and later decides whether the size callback
            // must be rebuilt.
            LayoutDensity density = (LayoutDensity) $composer.consume(LocalProviders.localDensity);
            Object widthState = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The first composition finds the empty marker and stores a Dp(0) state, and later
            // compositions get that same state back. Structural equality means writing an equal Dp
            // does not count as a change.
            if (widthState == empty) {
                widthState = SnapshotStateKt.mutableStateOf(new Dp(0.0F), SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(widthState);
            }
            // Read for the guide line's height: with the initial 0 the height passed is -56, and a
            // stored 300 gives 244.
            MutableState dpState = (MutableState) widthState;
            // Vertical guide line, as tall as the measured list minus 56
            Modifier lineModifier = FlowDurationOps.withDelay(ComposeUnits.width(ComposeUnits.height(PaddingKt.sidePadding(modifier,
                    41.0F, 0.0F, 0.0F, 0.0F, 14), ((Dp) dpState.getValue()).value - 56.0F), 2.0F),
                    CalendarColor.withAlpha(ColorResources_androidKt.colorResource(2131099920, $composer, 0), 0.1F), rectangle);
            LayoutAlignment center = Alignment.Companion.getCenter();
            // The line is 2 units wide, uses the title color resource at alpha 0.1 and is aligned
            // to the center of the box.
            BoxKt.Box(DefaultSessionFactory.instance.align(lineModifier, center), $composer, 0);
            boolean densityChanged = $composer.changed(density);
            Object positionCallback = $composer.rememberedValue();
            // Rebuilt only on first composition or when density changes; otherwise the same
            // callback instance is kept.
            if (densityChanged || positionCallback == empty) {
                positionCallback = new SizeChangeCallback(density, dpState);
                $composer.updateRememberedValue(positionCallback);
            }
            // Attached to the step column, so that column's positioning reaches the
            // SizeChangeCallback holding the density and dpState.
            Modifier itemsWidth = SizeKt.fillMaxWidth(LayoutCallbacks.onPositioned(modifier, (Function1) positionCallback), 1.0F);
            MeasurePolicy itemsPolicy = ColumnKt.columnMeasurePolicy(new Arrangement.RowSpacingFixed(24.0F, true, new DefaultSpacingAlignment()), start, $composer, 6);
            int itemsHash = Long.hashCode($composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap itemsLocals = $composer.getCurrentCompositionLocalMap();
            Modifier itemsModifier = ComposedModifierKt.materializeModifier($composer, itemsWidth);
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setMeasurePolicy, itemsPolicy);
            NodeUpdater.set($composer, setLocals, itemsLocals);
            NodeUpdater.setKeyHash(itemsHash, $composer, setCompositeKeyHash, $composer, assertNode);
            NodeUpdater.set($composer, setModifier, itemsModifier);
            SessionHolder2 state = this.state;
            Object entries;
            if (state != null) {
                entries = state.entries;
            } else {
                entries = null;
            }
            // A null state and null entries both fall back to an empty list, so the loop below
            // then emits no items.
            if (entries == null) {
                entries = EmptyList.INSTANCE;
            }
            StateValue showExtra;
            // The extra step is added only when state and showExtraEntry are non-null and the
            // entry's value is true.
            if (state != null && (showExtra = state.showExtraEntry) != null && (Boolean) showExtra.getValue()) {
                // Distinct group keys for the two branches let the composer tell them apart when
                // the flag flips, instead of reusing one branch's slots for the other.
                $composer.startReplaceGroup(-946181186);
                // Appends one step, built from a string resource and a drawable id, after all
                // stored entries.
                entries = CollectionOps.plus((Collection) entries, new AskToolProcessStepUi(StringResources_androidKt.stringResource(2132017757, $composer, 0), 2131231536, null));
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-945907890);
                $composer.endReplaceGroup();
            }
            // A single group wraps the whole loop, so the number of items may change between
            // compositions.
            $composer.startReplaceGroup(1909153417);
            for (AskToolProcessStepUi step : (Iterable<AskToolProcessStepUi>) entries) {
                SourcesPreview preview = step.sourcesPreview;
                StateList<SourceItem> sources;
                boolean hasSources;
                // hasSources is true only when the preview exists and its sources list is non-null
                // and non-empty.
                if (preview != null && (sources = preview.sources) != null && !sources.isEmpty()) {
                    hasSources = true;
                } else {
                    hasSources = false;
                }
                boolean stepChanged = $composer.changed(step);
                FlagHolder4 handler = this.handler;
                // The non-short-circuit | makes all three change checks run on every pass, which
                // keeps the composer's remembered slots in the same order each time.
                boolean handlerChanged = stepChanged | $composer.changed(handler);
                AskContext actions = this.actions;
                boolean changed = handlerChanged | $composer.changedInstance(actions);
                Object onClick = $composer.rememberedValue();
                // The click action is rebuilt when the step, the handler or the actions instance
                // changed, and reused otherwise.
                if (changed || onClick == empty) {
                    onClick = new StepClickAction(step, handler, actions);
                    $composer.updateRememberedValue(onClick);
                }
                StepItemUi.StepItem(step, hasSources, (Function0) onClick, $composer, 0);
            }
            $composer.endReplaceGroup();
            // These three calls end the step column, the box and the scrollable column, in that
            // order.
            $composer.endNode();
            $composer.endNode();
            $composer.endNode();
            // After the scrollable column closes, a 24-unit spacer and then a 16-unit vertical
            // space follow.
            SpacerKt.Spacer($composer, ComposeUnits.height(modifier, 24.0F));
            SpacingTokens bottomSpacing = ColorPalette.spacing;
            SpacingHelper.verticalSpace(modifier, 16.0F, $composer, modifier, $composer);
        } else {
            // Nothing changed and skipping is allowed, so the previous output is kept as it is.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
