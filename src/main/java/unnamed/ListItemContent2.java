/*
 * Composable body that lays out a full-width column made of a leading node, a header box and a
 * 12-high spacer. The header box holds a leading icon with a pager-scroll action, a centered
 * "page/total" counter and, when the current pager page maps to an image item, a trailing rounded
 * row. That row holds an optional action icon and an image preview. Each layout node is emitted
 * through the Composer in a fixed sequence: start the node, create it or reuse it, set its measure
 * policy, locals, key hash and modifier, emit its children, then end it. Starts and ends must stay
 * paired. The remembered handlers are kept in the composition and rebuilt only when their inputs
 * change.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class ListItemContent2 implements Function3 {
    /**
     * Passed with a rectangle shape to FlowDurationOps.withDelay on the outer column's modifier.
     */
    public final long $backgroundColor;
    public final boolean $isEnabled;
    public final boolean $isHighlighted;
    /**
     * Its size is the counter's total, and the current page indexes into it to pick the item
     * shown.
     */
    public final List $items;
    /**
     * Passed unchanged to the image preview, together with the enabled and highlighted flags.
     */
    public final Function1 $onClick;
    /**
     * Captured by the SizeChangeHandler, which is remembered without keys; a new shape passed on a
     * later composition does not reach the handler already created.
     */
    public final h3m $shape;
    /**
     * The scope and pager state feed the remembered scroll action, which is rebuilt when either
     * instance changes.
     */
    public final CoroutineScope $scope;
    public final ImagePagerState $pagerState;
    /**
     * Handed to the item action handler, together with the current item and the trailing callback.
     */
    public final ToolbarStateHolder $eventSink;
    /**
     * May be null, in which case the item row shows no action icon.
     */
    public final Function2 $trailingContent;

    public ListItemContent2(long backgroundColor, h3m shape, CoroutineScope coroutineScope3,
                            ImagePagerState imagePagerState, List list, Function2 trailingContent, boolean isEnabled,
                            boolean isHighlighted, Function1 onClick, ToolbarStateHolder eventSink) {
        this.$backgroundColor = backgroundColor;
        this.$shape = shape;
        this.$scope = coroutineScope3;
        this.$pagerState = imagePagerState;
        this.$items = list;
        this.$trailingContent = trailingContent;
        this.$isEnabled = isEnabled;
        this.$isHighlighted = isHighlighted;
        this.$onClick = onClick;
        this.$eventSink = eventSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object i) {
        BoxConstraintsScope boxScope = (BoxConstraintsScope) obj;
        Composer $composer = (Composer) obj2;
        ((Integer) i).getClass();
        boxScope.getClass();
        Modifier.Companion modifier = Modifier.Companion;
        Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
        // Remembered with no keys, so the handler is built once, on the first composition, and
        // reused afterwards.
        Object sizeHandler = $composer.rememberedValue();
        // Composer's empty sentinel, used in every remember check below to detect an empty slot;
        // this variable is not the Composer.
        Object composer = Composer.Companion.getEmpty();
        if (sizeHandler == composer) {
            sizeHandler = new SizeChangeHandler(this.$shape);
            $composer.updateRememberedValue(sizeHandler);
        }

        Modifier observed = ModifierCallbacks.attach(fullWidth, (Function1) sizeHandler);
        Modifier then = FlowDurationOps.withDelay(observed, this.$backgroundColor, RectangleShapeKt.getRectangleShape());
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.columnDefault, Alignment.Companion.getStart(), $composer, 0);

        // Key hash, locals and materialized modifier are taken before the node starts, so they
        // reflect the current position in the composition.
        int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
        Modifier rootModifier = ComposedModifierKt.materializeModifier(
                $composer, then);

        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

        // A node can only be emitted when there is an applier; the call reports the problem, and
        // the throw keeps this branch from falling through.
        if ($composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }

        // On first insertion a new node is created with the factory; on recomposition the existing
        // node at this slot is reused.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }

        // Node properties are applied in the order measure policy, locals, key hash, deactivation
        // check, then modifier.
        NodeUpdater.set(
                $composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
        NodeUpdater.set(
                $composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
        NodeUpdater.set(
                $composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
        NodeUpdater.reconcile(
                $composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(
                $composer, ComposeUiNode.Companion.getSetModifier(), rootModifier);

        // First child of the column: a node with the modifier from SizeModifiers.topInset.
        FieldMath.emitLayoutNode($composer,
                SizeModifiers.topInset(modifier));

        DurationSettings spacing = ColorPalette.DEFAULT;
        // Header modifier: the result of spacerThenSized with 12 and 1, given a height of 44, then
        // padded with 16.
        Modifier headerModifier = ComposeUnits.padding(ComposeUnits.height(LayoutSpacers.spacerThenSized(
                modifier, 12.0f, $composer, modifier, 1.0f), 44.0f), 16.0f, 0.0f, 2);

        // Box policy using boxAlignment; false means the box does not pass its minimum constraints
        // on to its children.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                Alignment.Companion.boxAlignment, false);

        int hashCode1 = Long.hashCode($composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap locals2 = $composer.getCurrentCompositionLocalMap();
        Modifier boxModifier = ComposedModifierKt.materializeModifier(
                $composer, headerModifier);

        if ($composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }

        NodeUpdater.set(
                $composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
        NodeUpdater.set(
                $composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals2);
        // One helper call receives both the key-hash setter and the deactivation check that the
        // outer node applied in two separate calls.
        NodeUpdater.setKeyHash(hashCode1, $composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(
                $composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);

        BiasAlignment leading = Alignment.Companion.leadingAlignment;

        // Leading icon, aligned to the start edge inside the header box.
        Modifier a = DefaultSessionFactory.instance.transform(modifier, leading);
        BasePainter backIcon = PainterLoader.load(2131231182, $composer, 0);
        // The non-short-circuit | makes both changedInstance checks run on every composition. Each
        // check records its value in the slot table, so skipping one would shift the slots read
        // after it.
        boolean changed = $composer.changedInstance(this.$scope) | $composer.changedInstance(this.$pagerState);
        Object backAction = $composer.rememberedValue();
        if (changed || backAction == composer) {
            backAction = new PagerScrollAction(this.$scope, this.$pagerState);
            $composer.updateRememberedValue(backAction);
        }

        // The remembered scroll action is the click handler for the leading icon.
        SettingsComposablesKt.CardSurface(
                a, backIcon, 0.0f, false, false, 0L, null, (Function0) backAction, null, $composer,
                64, 380);

        // The page is zero-based and the counter adds one. Example: page 2 with 5 items shows
        // "3/5".
        int page = this.$pagerState.getCurrentPage();

        Modifier a3 = DefaultSessionFactory.instance.transform(
                modifier, Alignment.Companion.centerAlignment);

        StringBuilder sb = new StringBuilder();
        sb.append(page + 1);
        sb.append("/");
        sb.append(this.$items.size());
        // The counter uses a color resource, 17 sp and a copy of the style from
        // TextHelper.styleKey, and is centered in the header box.
        ComposeUnits.text(
                sb.toString(), a3, ColorResources_androidKt.colorResource(2131099920, $composer, 0),
                TextUnitKt.getSp(17), null, TextDecorationSpan.weight, null, 0L, null, null, 0L, 0, false, 0,
                0, null, TextStyle3.copyWith(
                        (TextStyle3) $composer.consume(TextHelper.styleKey), 0L, 0L, null, null, 0L, 0L, null,
                        null,
                        16777151), $composer, 199680, 0, 65488);

        // Each branch opens a replace group with its own key, so the slot table can tell which
        // branch's content it holds. Each of these groups is closed by the endReplaceGroup calls
        // below.
        if (!this.$items.isEmpty()) {
            $composer.startReplaceGroup(-1061167030);
            MediaItem.ImageItem item;
            try {
                // get throws when the page is out of range, for example after the list shrank, and
                // the cast throws when the element is not an ImageItem. Either exception is
                // printed and the row is skipped.
                item = (MediaItem.ImageItem) this.$items.get(page);
            } catch (Exception e2) {
                e2.printStackTrace();
                item = null;
            }
            if (item != null) {
                $composer.startReplaceGroup(-1060812514);

                // The row is aligned to the trailing edge, clipped to RoundedShape, and colored
                // from a resource with a rectangle shape.
                Modifier clipped = ClipKt.clip(
                        DefaultSessionFactory.instance.transform(modifier,
                                Alignment.Companion.trailingAlignment), RoundedShape.INSTANCE);
                Modifier rowModifier = FlowDurationOps.withDelay(clipped,
                        ColorResources_androidKt.colorResource(2131099795, $composer, 0),
                        RectangleShapeKt.getRectangleShape());

                DurationSettings rowSpacing = ColorPalette.DEFAULT;
                // Row children are spaced by 4 with a centered arrangement and aligned to the top.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                        new Arrangement.RowSpacingFixed(4.0f, true, new RtlCenterAlignment()),
                        Alignment.Companion.getTop(), $composer, 48);

                int hashCode2 = Long.hashCode($composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap locals3 = $composer.getCurrentCompositionLocalMap();
                Modifier rowNodeModifier = ComposedModifierKt.materializeModifier(
                        $composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();

                if ($composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(rowNodeFactory);
                } else {
                    $composer.useNode();
                }

                NodeUpdater.set(
                        $composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                NodeUpdater.set(
                        $composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals3);
                NodeUpdater.set(
                        $composer, ComposeUiNode.Companion.getSetCompositeKeyHash(),
                        Integer.valueOf(hashCode2));
                NodeUpdater.reconcile(
                        $composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(
                        $composer, ComposeUiNode.Companion.getSetModifier(), rowNodeModifier);

                Function2 trailing = this.$trailingContent;
                // The action icon appears only when trailing content is supplied; the other branch
                // opens an empty group so the group structure stays the same.
                if (trailing != null) {
                    $composer.startReplaceGroup(-1294330618);
                    BasePainter icon = PainterLoader.load(2131231384, $composer,
                            0);

                    // The item action is rebuilt when the item instance or the trailing callback
                    // changes; again, both checks always run.
                    boolean itemChanged = $composer.changedInstance(item) | $composer.changed(trailing);
                    Object itemAction = $composer.rememberedValue();

                    if (itemChanged || itemAction == composer) {
                        itemAction = new ItemActionHandler(this.$eventSink, item, trailing);
                        $composer.updateRememberedValue(itemAction);
                    }

                    // The action icon is drawn at size 38.4 and triggers the remembered item
                    // action.
                    SettingsComposablesKt.CardSurface(null, icon, 38.4f, false, false, 0L,
                            null, (Function0) itemAction, null,
                            $composer, 1573312, 313);
                } else {
                    $composer.startReplaceGroup(-1356913573);
                }
                $composer.endReplaceGroup();
                // The preview is emitted inside the row, after the optional icon.
                NoteAttachmentsKt.renderImagePreview(
                        item, this.$isEnabled, this.$isHighlighted, this.$onClick,
                        $composer, 0);
                // Closes the row node opened for the current item.
                $composer.endNode();

            } else {
                $composer.startReplaceGroup(-1122612223);
            }
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-1122612223);
        }
        $composer.endReplaceGroup();
        // Closes the header box node.
        $composer.endNode();

        DurationSettings spacing2 = ColorPalette.DEFAULT;

        // A 12-high spacer follows the header box at the bottom of the column.
        FieldMath.emitLayoutNode($composer,
                ComposeUnits.height(modifier, 12.0f));
        // Closes the outer column node opened at the start.
        $composer.endNode();
        return Unit.INSTANCE;
    }
}
