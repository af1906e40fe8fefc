/*
 * Builds the ask screen's node tree by hand through a Composer. The tree is a full-size background
 * box that holds two children. The first is a full-size column whose weighted box hosts
 * AskChatColumn. The second is a footer column with a 44-high box holding a circular clickable
 * icon, a centered two-line title and a circular clickable avatar. Every node follows the same
 * steps: compute its measure policy, key hash, local map and materialized modifier, require an
 * applier, create or reuse the node, set its properties, then end it later. Remembered values sit
 * in positional slots, so the order of rememberedValue calls must stay the same across
 * compositions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class AskScreen {

    /**
     * $changed carries the caller's change bits. The viewModel bits (32 when changedInstance
     * reports a change, else 16) and the onAction bits (256 or 128) are merged into them below.
     */
    public static final void AskContent(
        final AskViewModelProvider viewModelProvider,
        final AskViewModel2 viewModel,
        final Function0<Unit> onAction,
        final Composer parentComposer,
        final int $changed
    ) {
        // getClass on a null reference throws NullPointerException, so the three leading arguments
        // must be non-null before any group starts.
        viewModelProvider.getClass();
        viewModel.getClass();
        onAction.getClass();
        // Opens the restart group that endRestartGroup closes at the end on both branches; the
        // integer is the group's fixed key.
        final androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(-1716075302);
        final androidx.compose.runtime.Applier applier = composer.getApplier();
        // Example: $changed 0 with viewModel and onAction both unchanged gives 0 | 16 | 128 = 144.
        final int dirty = $changed | (composer.changedInstance(viewModel) ? 32 : 16)
                | (composer.changedInstance(onAction) ? 256 : 128);
        // Tracing 144: 144 & 0x91 is 144, so the first argument is false and the composer may
        // skip. A changed viewModel gives 32 | 128 = 160, masked to 128. A changed onAction gives
        // 16 | 256 = 272, masked to 16. Either one forces execution.
        if (composer.shouldExecute((dirty & 0x91) != 144, dirty & 1)) {
            // First remembered slot: the coroutine scope is created only while the slot still
            // holds the empty marker, so it survives recompositions.
            Object scope = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (scope == empty) {
                final CoroutineContextValue emptyContext = EmptyContextHolder.INSTANCE;
                scope = CompositionCoroutineScopeKt.rememberCoroutineScope(composer.getApplyCoroutineContext(), composer);
                composer.updateRememberedValue(scope);
            }
            final CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) scope;
            final Context localContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final Density localDensity = (Density) composer.consume(CompositionLocals.localDensity);
            final ItemSelectionState localSelection = (ItemSelectionState) composer.consume(CompositionLocals.localSelection);
            final Modifier.Companion companion = Modifier.Companion;
            // Root modifier: fill the parent, then paint a resource color behind it with a
            // rectangle shape.
            final Modifier fillWidth = SizeKt.fillMaxSize(companion, 1.0F);
            final long surfaceColor = ResourceColors.colorOf(2131099768, composer);
            final BasicShapes.Rectangle rectangleShape = BasicShapes.RECTANGLE;
            final Modifier background = BackgroundModifiers.background(fillWidth, surfaceColor, rectangleShape);
            final LayoutAlignment topStart = Alignment.Values.TOP_START;
            final LayoutMeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            // The long composite key hash is folded to an int and stored on the node below.
            final int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ModifierMaterializer.materialize(composer, background);
            NodeUpdaters.COMPANION.getClass();
            final Function0 constructor = NodeUpdaters.Setters.CONSTRUCTOR;
            // A null applier cannot build nodes, so invalidApplier is called; should it return,
            // the throw ends the method. The same guard comes before every node below.
            if (applier == null) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composer.startNode();
            // While inserting, a new node is built from the shared constructor; on recomposition
            // the node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The setters fetched for the root node are reused by every later node, so they must
            // be read before the first node is configured.
            final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            final Integer hashValue = hash;
            final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, hashValue);
            final Function1 deactivationCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // The root node applies the deactivation assertion between key hash and modifier.
            // Later nodes hand the same check to NodeUpdater.setKeyHash instead.
            NodeUpdater.reconcile(composer, deactivationCheck);
            final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);

            // Second remembered slot: an int state created at 0 on first composition only; the
            // footer's positioning callback receives it.
            Object positionState = composer.rememberedValue();
            if (positionState == empty) {
                positionState = SnapshotStateKt.intStateOf(0);
                composer.updateRememberedValue(positionState);
            }
            final IntStateHolder mutableState = (IntStateHolder) positionState;
            final Modifier columnModifier = SizeKt.fillMaxSize(companion, 1.0F);
            final Arrangement.VerticalArrangement top = Arrangement.INSTANCE.getTop();
            final LayoutAlignment.Horizontal start = Alignment.Values.START;
            // The column stacks its children from the top and aligns them to the start edge.
            final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            final int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            if (applier == null) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, columnLocalMap);
            NodeUpdater.setKeyHash(columnHash, composer, setKeyHash, composer, deactivationCheck);
            NodeUpdater.set(composer, setModifier, columnMaterialized);

            // Weight 1 with fill true gives the chat box the column height left over by its
            // siblings. It has no siblings in this column, so it takes all of it.
            final Modifier chatModifier = WeightModifiers.weight(1.0F,
                    SizeKt.fillMaxWidth(companion, 1.0F), true);
            final LayoutMeasurePolicy chatBoxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            final int chatHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap chatLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier chatMaterialized = ModifierMaterializer.materialize(composer, chatModifier);
            if (applier == null) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, chatBoxPolicy);
            NodeUpdater.set(composer, setLocalMap, chatLocalMap);
            NodeUpdater.setKeyHash(chatHash, composer, setKeyHash, composer, deactivationCheck);
            NodeUpdater.set(composer, setModifier, chatMaterialized);
            // Third and fourth slots hold the two chat actions. They depend on no input, so they
            // are built once and then reused.
            Object primaryAction = composer.rememberedValue();
            if (primaryAction == empty) {
                primaryAction = new AskColumnPrimaryAction(0);
                composer.updateRememberedValue(primaryAction);
            }
            final Function0 onPrimary = (Function0) primaryAction;
            Object secondaryAction = composer.rememberedValue();
            if (secondaryAction == empty) {
                secondaryAction = new AskColumnSecondaryAction();
                composer.updateRememberedValue(secondaryAction);
            }
            // The flag word packs three bits per argument starting at bit 1. dirty << 6 & 0x1c00
            // moves the viewModel bits (16 or 32 become 0x400 or 0x800) to the fourth argument's
            // range. dirty << 12 & 0x380000 moves the onAction bits (128 or 256 become 0x80000 or
            // 0x100000) to the seventh. 0x36000 sets fixed bits in the fifth and sixth ranges for
            // the remembered actions. 903 has bits 0, 1, 2, 7, 8 and 9 set, matching the positions
            // of the false and null arguments.
            AskComposablesKt.AskChatColumn(false, null, null, viewModel, onPrimary, (Function0) secondaryAction,
                    onAction, null, false, null, composer,
                    dirty << 6 & 0x1c00 | 0x36000 | dirty << 12 & 0x380000, 903);
            // Ends the chat box and then the column. The footer that follows is therefore a second
            // child of the root box, placed at its top-start alongside the column rather than
            // inside it.
            composer.endNode();
            composer.endNode();

            final Modifier footerWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            // Fifth slot: the positioning callback wraps the int state from the second slot. It is
            // built once because that state holder never changes.
            Object positionCallback = composer.rememberedValue();
            if (positionCallback == empty) {
                positionCallback = new IntStateUpdater(mutableState);
                composer.updateRememberedValue(positionCallback);
            }
            final Modifier footerModifier = PositionModifiers.onPositioned(footerWidth, (SingleCallback) positionCallback);
            final MeasurePolicy footerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            final int footerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap footerLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier);
            if (applier == null) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, footerPolicy);
            NodeUpdater.set(composer, setLocalMap, footerLocalMap);
            NodeUpdater.setKeyHash(footerHash, composer, setKeyHash, composer, deactivationCheck);
            // The footer's modifier goes through NodeModifierCalls.setModifier, which also
            // receives the companion and composer, rather than NodeUpdater.set.
            NodeModifierCalls.setModifier(composer, footerMaterialized, setModifier, companion, composer);
            final DefaultSessionFactory sharedResource = ByteIconHolder.INSTANCE;
            // Inner box modifier: a spacing modifier built from 12 and 1, then height 44, then
            // padding given as 16 and 0.
            final Modifier rowModifier = ComposeUnits.padding(ComposeUnits.height(
                    SpacerCalls.spacedModifier(companion, 12.0F, composer, companion, 1.0F), 44.0F), 16.0F, 0.0F, 2);
            final LayoutMeasurePolicy rowBoxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            final int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            if (applier == null) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowBoxPolicy);
            NodeUpdater.set(composer, setLocalMap, rowLocalMap);
            NodeUpdater.setKeyHash(rowHash, composer, setKeyHash, composer, deactivationCheck);
            NodeUpdater.set(composer, setModifier, rowMaterialized);

            // Full box height with aspect ratio 1 makes the button as wide as it is tall. It then
            // gets a circular shadow, a circular clip and a resource-colored background.
            final Modifier squareModifier = AspectRatioModifiers.aspectRatio(
                    SizeKt.fillMaxHeight(companion, 1.0F), 1.0F);
            final RoundedShape circleShape = RoundedShapes.CIRCLE;
            final Modifier iconBackground = BackgroundModifiers.background(
                    ClipModifiers.clip(ShadowModifiers.shadow(squareModifier, circleShape), circleShape),
                    ResourceColors.colorOf(2131099795, composer), rectangleShape);
            // Mask 0x380 isolates the onAction bits. A changed onAction leaves 256, so
            // actionChanged is 1 and the sixth slot's forwarding action is rebuilt. An unchanged
            // one leaves 128 and the remembered action is kept.
            final int actionChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object forwardAction = composer.rememberedValue();
            if (actionChanged != 0 || forwardAction == empty) {
                forwardAction = new ForwardingAction(onAction, 0);
                composer.updateRememberedValue(forwardAction);
            }
            final Modifier clickable = ComposeUnits.clickable(iconBackground, false, null, null,
                    (Function0) forwardAction, 15);
            final LayoutAlignment centerStart = Alignment.Values.CENTER_START;
            final BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // Inside the box, the icon button sits centered vertically against the start edge.
            final Modifier startAligned = boxScope.align(clickable, centerStart);
            final LayoutAlignment center = Alignment.Values.CENTER;
            final LayoutMeasurePolicy iconBoxPolicy = BoxLayouts.boxMeasurePolicy(center, false);
            final int iconHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap iconLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier iconMaterialized = ModifierMaterializer.materialize(composer, startAligned);
            if (applier == null) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, iconBoxPolicy);
            NodeUpdater.set(composer, setLocalMap, iconLocalMap);
            NodeUpdater.setKeyHash(iconHash, composer, setKeyHash, composer, deactivationCheck);
            NodeUpdater.set(composer, setModifier, iconMaterialized);
            final Modifier iconSize = ComposeUnits.size(companion, 24.0F);
            // A 24-unit icon tinted with a resource color and given no content description.
            IconViews.icon(PainterResources_androidKt.painterResource(2131231182, composer, 0), null, iconSize,
                    ResourceColors.colorOf(2131099920, composer), composer, 440, 0);
            composer.endNode();

            // The title column is centered in the box and centers its children horizontally.
            final Modifier centered = boxScope.align(companion, center);
            final MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Values.CENTER_HORIZONTALLY,
                    composer, 48);
            final int titleHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier titleMaterialized = ModifierMaterializer.materialize(composer, centered);
            if (applier == null) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, titlePolicy);
            NodeUpdater.set(composer, setLocalMap, titleLocalMap);
            NodeUpdater.setKeyHash(titleHash, composer, setKeyHash, composer, deactivationCheck);
            NodeUpdater.set(composer, setModifier, titleMaterialized);
            final long titleSize = TextSizes.sp(16);
            final TextDecorationSpan titleWeight = TextDecorationSpan.TITLE_WEIGHT;
            // Title at 16 sp, then a 2-unit spacer, then a subtitle at 12 sp in another color;
            // both strings are literals.
            TextViews.text("Journal Therapist", null, ResourceColors.colorOf(2131099920, composer), titleSize, null,
                    titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            Spacers.spacer(composer, ComposeUnits.height(companion, 2.0F));
            final long subtitleSize = TextSizes.sp(12);
            final TextDecorationSpan subtitleWeight = TextDecorationSpan.BODY_WEIGHT;
            TextViews.text("Included Notes: 32 ", null, ResourceColors.colorOf(2131099923, composer), subtitleSize,
                    null, subtitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0,
                    131026);
            composer.endNode();

            // The avatar button repeats the icon button's circular styling. Its click action is
            // created once in the seventh slot, and it sits centered vertically against the end
            // edge.
            final Modifier avatarBackground = BackgroundModifiers.background(
                    ClipModifiers.clip(ShadowModifiers.shadow(AspectRatioModifiers.aspectRatio(
                            SizeKt.fillMaxHeight(companion, 1.0F), 1.0F), circleShape), circleShape),
                    ResourceColors.colorOf(2131099795, composer), rectangleShape);
            Object cardClick = composer.rememberedValue();
            if (cardClick == empty) {
                cardClick = new CardClickAction();
                composer.updateRememberedValue(cardClick);
            }
            final Modifier endAligned = boxScope.align(ComposeUnits.clickable(avatarBackground, false, null,
                    null, (Function0) cardClick, 15), Alignment.Values.CENTER_END);
            final LayoutMeasurePolicy avatarBoxPolicy = BoxLayouts.boxMeasurePolicy(center, false);
            final int avatarHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap avatarLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier avatarMaterialized = ModifierMaterializer.materialize(composer, endAligned);
            if (applier == null) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, avatarBoxPolicy);
            NodeUpdater.set(composer, setLocalMap, avatarLocalMap);
            NodeUpdater.setKeyHash(avatarHash, composer, setKeyHash, composer, deactivationCheck);
            NodeUpdater.set(composer, setModifier, avatarMaterialized);
            // A 36-unit image clipped to a circle, with no content description.
            final Modifier avatarModifier = ClipModifiers.clip(ComposeUnits.size(companion, 36.0F),
                    circleShape);
            ImageViews.image(PainterResources_androidKt.painterResource(2131231221, composer, 0), null, avatarModifier, null, null, 0.0F,
                    null, composer, 56, 120);
            // Ends, in order, the avatar box, the 44-high box, the footer column and the root box.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            // On a skip, every node and remembered slot from the last composition is left as it
            // was.
            composer.skipToGroupEnd();
        }
        // When a scope is returned, it keeps an AskContentRecomposer holding the three arguments
        // and the original $changed, not the merged dirty bits.
        final androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new AskContentRecomposer(viewModelProvider, viewModel, onAction, $changed));
        }
    }
}
