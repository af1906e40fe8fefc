/*
 * Compose content for a screen laid out as one full-size column holding a header bar, a list
 * section, an optional notice and a weighted grid. The constructor captures callbacks, state and
 * data, and invoke emits each layout node in a fixed order. Each node is opened with
 * startReusableNode, given its measure policy, composition locals, key hash and modifier, and
 * closed with endNode in reverse nesting order. The header holds an icon, a title and a row of
 * action icons; one action's click and the MenuContent lambda share the same MutableState. The
 * same state holder reaches the list content and the grid call, and both content lambdas are
 * remembered and rebuilt only when their checked inputs change.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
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
import androidx.compose.ui.graphics.Color;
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
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class OwnerRowContent implements Function3 {
    /**
     * Click callback handed to GridItemsContent; a change to it rebuilds the remembered grid
     * content.
     */
    public final Function1 $onItemClick;
    /**
     * Coroutine scope handed to RowItemsContent; it is compared by identity when deciding whether
     * to rebuild that content.
     */
    public final CoroutineScope $viewState;
    /**
     * Shared by the list content and the grid call, and one of the values checked before
     * rebuilding the list content.
     */
    public final q3k $stateHolder;
    /**
     * Callback handed to RowItemsContent and checked with changed() before that content is reused.
     */
    public final Function1 $onAction;
    /**
     * Passed to RowItemsContent and part of its change check, so toggling it rebuilds the list
     * content.
     */
    public final boolean val$selected;
    /**
     * Used only by the grid content; compared by identity, so a new list object rebuilds the grid
     * content even when its elements are equal.
     */
    public final List val$items;
    /**
     * Passed to GridItemsContent and checked before reusing it.
     */
    public final boolean val$enabled;
    /**
     * Handed to MenuContent together with the edit callback and the shared MutableState.
     */
    public final Function0 $onRemove;
    /**
     * Decides whether the notice is emitted, and its ordinal is a change key for both the list and
     * the grid content.
     */
    public final ExploreMode val$kind;
    public final Function0 $onEdit;
    /**
     * Passed only to GridItemsContent; it is not among the values checked before rebuilding that
     * content.
     */
    public final SkillLibraryState val$config;
    /**
     * The same state object is captured by the remembered StateAction on the menu icon and by
     * MenuContent, so both act on one value.
     */
    public final MutableState val$onLongPress;
    /**
     * Click handler for the leading header icon.
     */
    public final Function0 val$onIconClick;
    /**
     * Click handler for the last icon in the header's action row.
     */
    public final Function0 val$onSecondaryClick;

    /**
     * Stores each argument unchanged; the parameter order differs from the field order, so callers
     * must follow this signature.
     */
    public OwnerRowContent(ExploreMode kind, CoroutineScope viewState, q3k stateHolder, Function1 onAction, boolean selected, List items,
            Function1 onItemClick, boolean enabled, Function0 onIconClick, Function0 onSecondaryClick, MutableState onLongPress, Function0 onEdit,
            Function0 onRemove, SkillLibraryState config) {
        this.val$kind = kind;
        this.$viewState = viewState;
        this.$stateHolder = stateHolder;
        this.$onAction = onAction;
        this.val$selected = selected;
        this.val$items = items;
        this.$onItemClick = onItemClick;
        this.val$enabled = enabled;
        this.val$onIconClick = onIconClick;
        this.val$onSecondaryClick = onSecondaryClick;
        this.val$onLongPress = onLongPress;
        this.$onEdit = onEdit;
        this.$onRemove = onRemove;
        this.val$config = config;
    }

    /**
     * Emits the whole tree on every call: the changed flags are never tested and there is no skip
     * branch. Returns Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        zs0 scope = (zs0) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // getClass throws NullPointerException for a null scope before any node is emitted.
        scope.getClass();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier rootSize = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
        long rootColor = ColorResources_androidKt.colorResource(2131099768, composer, 0);
        lqq$a rectangleShape = RectangleShapeKt.getRectangleShape();
        // The background spans the full-size column, so it sits behind every section below.
        Modifier rootModifier = ComposeUnits.background(rootSize, rootColor, rectangleShape);
        p51$k top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
        // Long.hashCode XORs the two halves of the composer's 64-bit key hash; for
        // 0x0000000100000002 the result is 1 ^ 2 = 3. The int is stored on the node through the
        // composite-key setter.
        int compositeKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
        // Composed modifiers are resolved against this composer before the node receives the
        // modifier.
        Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, rootModifier);
        ComposeUiNode.Companion.getClass();
        // This constructor, and the setters fetched once the column starts, are reused for every
        // nested node in invoke.
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // Emitting a node needs an applier; invalidApplier throws when there is none, so nothing
        // below runs.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // Opens the root column: the first composition creates a node, later ones reuse the
        // existing one. It stays open until the final endNode, so every later node and call lands
        // inside it.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        NodeUpdater.set(composer, setLocalMap, localMap1);
        Integer value = compositeKey1;
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        NodeUpdater.set(composer, setCompositeKeyHash, value);
        Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        // Root node order is measure policy, locals, key hash, deactivation assertion, then
        // modifier; nested nodes get the key hash and assertion through one setKeyHash call with
        // the same setters.
        NodeUpdater.reconcile(composer, applyCheck);
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        NodeUpdater.set(composer, setModifier, materialized1);
        // A Spacer carrying status-bar padding takes the height of that inset, so the header
        // starts below the status bar.
        SpacerKt.Spacer(WindowInsetsPadding_androidKt.statusBarsPadding(modifierCompanion), composer, 0);
        Modifier headerWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
        e4h theme = byj.a;
        Modifier headerModifier = ComposeUnits.padding(headerWidth, 20.0F, 12.0F);
        Alignment topStart = Alignment.Companion.getTopStart();
        // Box policy with top-start default alignment and propagateMinConstraints false.
        MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
        int compositeKey2 = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
        Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, headerModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // Opens the header box; it closes only after the action row closes, so the icon, title and
        // action row are its three children.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
        NodeUpdater.set(composer, setLocalMap, localMap2);
        NodeUpdater.setKeyHash(compositeKey2, composer, setCompositeKeyHash, composer, applyCheck);
        NodeUpdater.set(composer, setModifier, materialized2);
        Alignment centerStart = Alignment.Companion.getCenterStart();
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Leading icon: the 40 and 0.4 values and the trailing flag ints are passed through to
        // qks.a, and its click goes to val$onIconClick.
        qks.a(boxScope.b(modifierCompanion, centerStart), 40.0F, PainterResources_androidKt.painterResource(2131231408, composer, 0), 0.4F, null, false, 0L, null,
                null, val$onIconClick, composer, 3632, 496);
        // Each header child gets a modifier built from a different alignment: center-start for the
        // icon, center for the title, center-end for the action row.
        Modifier titleModifier = boxScope.b(modifierCompanion, Alignment.Companion.getCenter());
        ComposeUnits.text(StringResources_androidKt.stringResource(2132017739, composer, 0), titleModifier, ColorResources_androidKt.colorResource(2131099920, composer, 0), byj.a.e, null, FontWeight.Companion.getMedium(), null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024);
        Modifier actionsModifier = boxScope.b(modifierCompanion, Alignment.Companion.getCenterEnd());
        // Row policy with 12 spacing between children, vertically centered.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeUnits.spacedBy(12.0F), Alignment.Companion.getCenterVertically(), composer, 48);
        int compositeKey3 = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
        Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, actionsModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // Opens the action row, which holds the menu box and the secondary icon.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
        NodeUpdater.set(composer, setLocalMap, localMap3);
        NodeUpdater.setKeyHash(compositeKey3, composer, setCompositeKeyHash, composer, applyCheck);
        NodeUpdater.set(composer, setModifier, materialized3);
        // A box with no extra modifier groups the menu icon with the menu call so they share one
        // parent; it closes after the menu call.
        MeasurePolicy menuBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
        int compositeKey4 = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
        Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, menuBoxPolicy);
        NodeUpdater.set(composer, setLocalMap, localMap4);
        NodeUpdater.setKeyHash(compositeKey4, composer, setCompositeKeyHash, composer, applyCheck);
        NodeUpdater.set(composer, setModifier, materialized4);
        Painter menuIcon = PainterResources_androidKt.painterResource(2131231140, composer, 0);
        // Remembered on first composition only: rememberedValue returns the Empty sentinel once,
        // StateAction is built around the MutableState, and every later pass reuses that instance.
        Object menuClick = composer.rememberedValue();
        MutableState onLongPress = val$onLongPress;
        Object empty = Composer.Companion.getEmpty();
        if (menuClick == empty) {
            menuClick = new StateAction(onLongPress, 1);
            composer.updateRememberedValue(menuClick);
        }
        // Menu icon whose click is the remembered StateAction.
        qks.a(null, 40.0F, menuIcon, 0.0F, null, false, 0L, null, null, (Function0) menuClick, composer, 805306928, 505);
        // kfl.i receives colors derived from a consumed composition local and a resource color, a
        // shape derived from a 28-unit rounded corner shape, and a remembered composable lambda
        // wrapping MenuContent under a fixed key.
        kfl.i(gdc.a((gdc) composer.consume(idc.a), ColorResources_androidKt.colorResource(2131099795, composer, 0), 8159), null,
                sbu.a((sbu) composer.consume(wbu.a), ComposeUnits.roundedCornerShape(28.0F)),
                ComposableLambdaKt.rememberComposableLambda(260830836, true, new MenuContent($onEdit, this.$onRemove, onLongPress), composer, 0), composer, 3072, 2);
        // Closes the menu box.
        composer.endNode();
        // Last action icon, placed after the menu box within the row's 12 spacing.
        qks.a(null, 40.0F, PainterResources_androidKt.painterResource(2131231481, composer, 0), 0.0F, null, false, 0L, null, null, val$onSecondaryClick,
                composer, 560, 505);
        // Closes the action row; the next endNode closes the header box.
        composer.endNode();
        composer.endNode();
        Modifier rowListModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
        b4p rowListPadding = new b4p(16.0F, 16.0F, 16.0F, 8.0F);
        Arrangement.HorizontalOrVertical rowListSpacing = ComposeUnits.spacedBy(12.0F);
        ExploreMode kind = this.val$kind;
        // The checks are joined with non-short-circuit |, so every changed call runs and consumes
        // its slot each pass; with || a true result would skip later calls and shift the slots
        // after it.
        boolean changed = composer.changed(kind.ordinal());
        CoroutineScope viewState = this.$viewState;
        boolean changed2 = changed | composer.changedInstance(viewState);
        q3k stateHolder = $stateHolder;
        boolean changed3 = changed2 | composer.changed(stateHolder);
        Function1 onAction = $onAction;
        boolean changed4 = changed3 | composer.changed(onAction);
        boolean selected = val$selected;
        boolean changed5 = changed4 | composer.changed(selected);
        Object rowContent = composer.rememberedValue();
        // Rebuilt when any checked input differs or when the slot still holds Empty on first
        // composition.
        if (changed5 || rowContent == empty) {
            rowContent = new RowItemsContent(selected, kind, viewState, stateHolder, onAction);
            composer.updateRememberedValue(rowContent);
        }
        // The list call receives the full-width modifier, padding, spacing and the remembered
        // content lambda.
        n1k.b(rowListModifier, null, rowListPadding, false, rowListSpacing, null, null, false, null, (Function1) rowContent,
                composer, 6, 490);
        // Column for the notice; its modifier goes through ComposeUnits.animateContentSize, and
        // for kinds other than MINE it has no children.
        Modifier noticeColumnModifier = ComposeUnits.animateContentSize(modifierCompanion);
        MeasurePolicy noticeColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
        int compositeKey5 = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
        Modifier materialized5 = ComposedModifierKt.materializeModifier(composer, noticeColumnModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, noticeColumnPolicy);
        NodeUpdater.set(composer, setLocalMap, localMap5);
        NodeUpdater.setKeyHash(compositeKey5, composer, setCompositeKeyHash, composer, applyCheck);
        NodeUpdater.set(composer, setModifier, materialized5);
        // The notice is only shown for the user's own entries
        if (kind == ExploreMode.MINE) {
            // Each branch opens a replace group with its own key and both share one
            // endReplaceGroup, so switching kind swaps the group contents without shifting the
            // slots after it.
            composer.startReplaceGroup(-1794785014);
            // Reading inside out: full width, outer padding, clip to a shape from byj.b, a 5%
            // alpha tint, then 16 inner padding. The margin lies outside the tint and the text is
            // inset within it.
            Modifier noticeModifier = ComposeUnits.padding(ComposeUnits.background(ClipKt.clip(ComposeUnits.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F),
                    16.0F, 8.0F, 16.0F, 8.0F), byj.b.j), ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131099920, composer, 0), 0.05F), rectangleShape), 16.0F);
            ComposeUnits.text(StringResources_androidKt.stringResource(2132020090, composer, 0), noticeModifier, ColorResources_androidKt.colorResource(2131099922, composer, 0), TextUnitKt.getSp(15), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
        } else {
            // An empty group keeps the group structure the same when there is no notice.
            composer.startReplaceGroup(-1815979652);
        }
        composer.endReplaceGroup();
        // Closes the notice column.
        composer.endNode();
        // Weight 1 with fill true gives the grid the column height left after the spacer, header,
        // list and notice; clipToBounds keeps grid items from drawing outside that area.
        Modifier gridModifier = ClipKt.clipToBounds(SizeKt.fillMaxWidth(modifierCompanion, 1.0F).a0(new LayoutWeightElement(1.0F, true)));
        mqh.a columns = new mqh.a();
        b4p gridPadding = new b4p(16.0F, 8.0F, 16.0F, 20.0F);
        // Both spacings are 12, so the order in which they are passed to the grid call makes no
        // difference.
        Arrangement.HorizontalOrVertical gridSpacingFirst = ComposeUnits.spacedBy(12.0F);
        Arrangement.HorizontalOrVertical gridSpacingSecond = ComposeUnits.spacedBy(12.0F);
        List list = this.val$items;
        // Grid content keys: the items list by identity, onItemClick, the kind ordinal and
        // enabled, combined with | so each check always runs.
        boolean changed6 = composer.changedInstance(list);
        Function1 onItemClick = this.$onItemClick;
        boolean changed7 = changed6 | composer.changed(onItemClick) | composer.changed(kind.ordinal());
        boolean enabled = this.val$enabled;
        boolean changed8 = changed7 | composer.changed(enabled);
        Object gridContent = composer.rememberedValue();
        if (changed8 || gridContent == empty) {
            gridContent = new GridItemsContent(list, kind, enabled, onItemClick, this.val$config);
            composer.updateRememberedValue(gridContent);
        }
        // The grid call gets the columns object, the weighted modifier, the same state holder as
        // the list content, the padding and both spacings.
        z1k.a(columns, gridModifier, stateHolder, gridPadding, gridSpacingSecond, gridSpacingFirst, null, false, null,
                (Function1) gridContent, composer, 0, 912);
        // Closes the root column opened at the start of invoke.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
