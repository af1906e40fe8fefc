/*
 * Compose content lambda that draws a panel filling the full width and 74% of the height. The
 * panel is a column holding a title row with a close button, an optional round header button,
 * spacing, then a pager over the items sorted by ItemComparator. The constructor captures
 * everything the pages need, and invoke emits the layout nodes directly through the Composer. Each
 * callback is remembered and rebuilt only when the inputs it captured report a change. The pager's
 * first page follows transcriptBuffer.current, shifted by one when a leading header page is shown.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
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
import androidx.compose.foundation.layout.PaddingValues;

public final class PanelComposable implements Function2 {
    /**
     * Used only in sorted form: invoke sorts it with ItemComparator on every run, and all page
     * indexes refer to that sorted list.
     */
    public final List items;
    public final Function2 header;
    /**
     * While true, no leading header page is added even when header is set.
     */
    public final MutableState selected;
    /**
     * Its current value chooses the initial page and keys the pager state; the close button's
     * action is also built from it.
     */
    public final TranscriptBuffer state;
    public final CoroutineScope colors;
    public final Context context;
    public final String title;
    public final long durationMillis;
    public final SearchRequestState options;
    public final Function3 onSelect;
    public final Function1 onDismiss;
    public final Map labels;
    public final AttachmentState theme;
    public final Function2 footer;
    /**
     * While true, the header button is not clickable.
     */
    public final MutableState loading;
    public final int index;
    public final LauncherResultObserver onStart;
    public final LauncherResultObserver onEnd;
    public final SnapshotStateList dismissState;

    public PanelComposable(List items, Function2 header, MutableState selected, TranscriptBuffer state, CoroutineScope colors, Context context, String title, long durationMillis, SearchRequestState options, Function3 onSelect, Function1 onDismiss, Map labels, AttachmentState theme, Function2 footer, MutableState loading, int index, LauncherResultObserver onStart, LauncherResultObserver onEnd, SnapshotStateList dismissState) {
        this.items = items;
        this.header = header;
        this.selected = selected;
        this.state = state;
        this.colors = colors;
        this.context = context;
        this.title = title;
        this.durationMillis = durationMillis;
        this.options = options;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.labels = labels;
        this.theme = theme;
        this.footer = footer;
        this.loading = loading;
        this.index = index;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // When the low two bits of changedFlags equal 2, no input is reported changed, and the
        // composer may skip the whole body and keep its previous output (see skipToGroupEnd
        // below).
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            // The size is set and the shape clipped before the background colour is applied, so
            // the background follows the panel shape.
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifier, 1.0f), 0.74f), ColorPalette.shapes.panel);
            long backgroundColor = ColorResources_androidKt.colorResource(2131099768, composer, 0);
            ShapeDefaults.BorderSpec shape = ShapeDefaults.DEFAULT;
            Modifier withBackground = FlowDurationOps.withDelay(clipped, backgroundColor, shape);
            Unit unit = Unit.INSTANCE;
            // The pointer handler never changes, so it is remembered once, and pointerInput keyed
            // on Unit keeps the same handler across recompositions.
            Object tapHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (tapHandler == empty) {
                tapHandler = PointerTapHandler2.INSTANCE;
                composer.updateRememberedValue(tapHandler);
            }
            Modifier columnModifier = PointerInputModifiers.pointerInput(withBackground, unit, (PointerInputEventHandler) tapHandler);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.horizontalAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted under an applier; with none, failInvalidApplier fails at
            // once, and throw null stops execution if it ever returns.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition of this slot a new layout node is created; on recomposition the
            // existing node is reused and only the properties set below are updated.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, composite key hash and modifier are applied to
            // the current node in this order; the title row and header button nodes repeat the
            // same steps.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
            Integer columnKeyHashValue = columnKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), columnKeyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnMaterialized);
            TextSizes textSizes = ColorPalette.textSizes;
            Modifier titleRowModifier = PaddingKt.h(LayoutSpacers.spacerThenSized(modifier, 12.0f, composer, modifier, 1.0f), 16.0f, 0.0f, 2);
            MeasurePolicy titleRowPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.boxAlignment, false);
            int titleRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composer, titleRowModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), titleRowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), titleRowLocals);
            NodeUpdater.setKeyHash(titleRowKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), titleRowMaterialized);
            String titleText = Field25519.stringResource(2132018537, composer);
            TextDecorationSpan titleWeight = TextDecorationSpan.TITLE;
            long titleSize = ColorPalette.textSizes.title;
            ComposeUnits.text(titleText, null, ColorResources_androidKt.colorResource(2131099920, composer, 0), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            DefaultSessionFactory sessionFactory = DefaultSessionFactory.instance;
            Modifier closeModifier = sessionFactory.transform(modifier, Alignment.Companion.titleAlignment);
            // The close action is recreated whenever composer.changed reports a different buffer,
            // so it always acts on the buffer currently passed in.
            TranscriptBuffer transcriptBuffer = state;
            boolean stateChanged = composer.changed(transcriptBuffer);
            Object closeAction = composer.rememberedValue();
            if (stateChanged || closeAction == empty) {
                closeAction = new TranscriptCloseAction(transcriptBuffer);
                composer.updateRememberedValue(closeAction);
            }
            CloseButton.render(closeModifier, (Function0) closeAction, composer, 0);
            Function2 header = this.header;
            Context context = this.context;
            // With a header, a replace group holding the 42-unit round button is emitted. Without
            // one, an empty group with a different key is started, so the composer treats the two
            // layouts as distinct when header appears or disappears. Both branches are closed by
            // the endReplaceGroup below.
            if (header != null) {
                composer.startReplaceGroup(-1935601582);
                Modifier buttonModifier = FlowDurationOps.withDelay(ClipKt.clip(ComposeUnits.size(sessionFactory.transform(modifier, Alignment.Companion.buttonAlignment), 42.0f), RoundedShape.DEFAULT), ColorResources_androidKt.colorResource(2131099795, composer, 0), shape);
                // Enabled is the inverse of loading, read from state, so a change to loading
                // recomposes this part.
                boolean buttonEnabled = !((Boolean) this.loading.getValue()).booleanValue();
                int index = this.index;
                // Non-short-circuit | makes every changed/changedInstance call run. Each call
                // reads and updates its own slot in the composer, so skipping one would misalign
                // the comparisons that follow.
                boolean buttonChanged = composer.changed(index) | composer.changedInstance(context);
                LauncherResultObserver onStart = this.onStart;
                boolean buttonChanged2 = buttonChanged | composer.changedInstance(onStart);
                LauncherResultObserver onEnd = this.onEnd;
                boolean buttonChanged3 = buttonChanged2 | composer.changedInstance(onEnd);
                Object headerAction = composer.rememberedValue();
                if (buttonChanged3 || headerAction == empty) {
                    // HeaderButtonAction captures index, context and both launcher observers; it
                    // is kept until any of those four changes.
                    headerAction = new HeaderButtonAction(index, context, onStart, onEnd);
                    composer.updateRememberedValue(headerAction);
                }
                Modifier clickableModifier = ComposeUnits.clickable(buttonModifier, buttonEnabled, null, null, (Function0) headerAction, 14);
                MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.boxAlignment, false);
                int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
                Modifier buttonMaterialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), buttonPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), buttonLocals);
                NodeUpdater.setKeyHash(buttonKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), buttonMaterialized);
                IconView.draw(PainterResources_androidKt.painterResource(2131231417, composer, 0), Field25519.stringResource(2132019301, composer), null, ColorResources_androidKt.colorResource(2131099920, composer, 0), composer, 8, 4);
                // Closes the header button node opened above.
                composer.endNode();
            } else {
                composer.startReplaceGroup(-2024286289);
            }
            composer.endReplaceGroup();
            PaddingLayout.placePadded(composer, modifier, 20.0f, composer);
            // The sorted list is used from here on; indexOf and the page content both work on it
            // rather than on items.
            List list = CollectionUtils.sortedWith((Iterable) this.items, new ItemComparator<>());
            boolean listEmpty = ((Collection) list).isEmpty();
            MutableState selected = this.selected;
            int pageOffset;
            // A leading header page exists only when there are items, a header is given and
            // selected is false. For example, 3 items with header set and selected false give
            // offset 1; no items give 0 even with a header.
            if (!listEmpty && header != null && !((Boolean) selected.getValue()).booleanValue()) {
                pageOffset = 1;
            } else {
                pageOffset = 0;
            }
            // Remembered once: a state starting at DragEvent2(0L) that the PositionRecorder below
            // overwrites when the pager is laid out.
            Object sizeState = composer.rememberedValue();
            if (sizeState == empty) {
                sizeState = SnapshotStateKt.mutableStateOf(new DragEvent2(0L), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(sizeState);
            }
            MutableState pagerSize = (MutableState) sizeState;
            Object current = transcriptBuffer.current.getValue();
            int indexOf = list.indexOf(current);
            // For example, current at sorted index 2 with pageOffset 1 gives initial page 3. If
            // current is not in the list, indexOf returns -1 and the pager starts at page 0, which
            // is the header page when one is shown.
            int initialPage = indexOf < 0 ? 0 : indexOf + pageOffset;
            // Keying a movable group on the current value gives the remembered pager state a
            // separate slot per value, so a new current yields a fresh state starting at the new
            // initialPage.
            composer.startMovableGroup(1181960106, transcriptBuffer.current.getValue());
            RefurbishedDeviceBanner pagerState = PagerStates.remember(initialPage, composer, 0, 2);
            composer.endMovableGroup();
            // Weight 1 with fill set lets the pager take the column height left after the title
            // row and spacing.
            Modifier weighted = WeightModifier.weight(1.0f, SizeKt.fillMaxWidth(modifier, 1.0f), true);
            Object positionRecorder = composer.rememberedValue();
            if (positionRecorder == empty) {
                positionRecorder = new PositionRecorder(pagerSize);
                composer.updateRememberedValue(positionRecorder);
            }
            // The layout coordinates are handed to the remembered PositionRecorder, which writes
            // them into pagerSize.
            Modifier pagerModifier = PositionModifier.onPositioned(weighted, (Function1) positionRecorder);
            PaddingValues contentPadding = PaddingKt.a(16.0f, 2);
            // Pages are laid out with a fixed gap of 16 between them.
            Arrangement.RowSpacingFixed spacedBy = new Arrangement.RowSpacingFixed(16.0f, true, new RtlCenterAlignment());
            // Every input that HomeStateBuilder captures except selected and dismissState is
            // checked here with non-short-circuit |, for the same slot-alignment reason as above.
            // onDismiss is compared with changed() while the other objects use changedInstance().
            boolean pageChanged = composer.changedInstance(list) | composer.changedInstance(header) | composer.changed(pageOffset != 0);
            CoroutineScope colors = this.colors;
            boolean pageChanged2 = pageChanged | composer.changedInstance(colors) | composer.changedInstance(context);
            String title = this.title;
            boolean pageChanged3 = pageChanged2 | composer.changed(title) | composer.changed(transcriptBuffer);
            long durationMillis = this.durationMillis;
            boolean pageChanged4 = pageChanged3 | composer.changed(durationMillis);
            SearchRequestState options = this.options;
            boolean pageChanged5 = pageChanged4 | composer.changedInstance(options);
            Function3 onSelect = this.onSelect;
            boolean pageChanged6 = pageChanged5 | composer.changedInstance(onSelect);
            Function1 onDismiss = this.onDismiss;
            boolean pageChanged7 = pageChanged6 | composer.changed(onDismiss);
            Map labels = this.labels;
            boolean pageChanged8 = pageChanged7 | composer.changedInstance(labels);
            AttachmentState theme = this.theme;
            boolean pageChanged9 = pageChanged8 | composer.changedInstance(theme);
            Function2 footer = this.footer;
            boolean pageChanged10 = pageChanged9 | composer.changedInstance(footer);
            Object pageContent = composer.rememberedValue();
            if (pageChanged10 || pageContent == empty) {
                // The header flag passed in is pageOffset != 0, the same value used to shift
                // initialPage above.
                pageContent = new HomeStateBuilder(list, pageOffset != 0, header, colors, context, title, selected, transcriptBuffer, durationMillis, options, onSelect, onDismiss, labels, theme, this.dismissState, footer);
                composer.updateRememberedValue(pageContent);
            }
            PagerLayout.render(pagerModifier, pagerState, contentPadding, spacedBy, null, null, false, null, (Function1) pageContent, composer, 24960, 488);
            composer.endNode();
        } else {
            // No input changed and skipping is allowed, so the previously emitted panel is kept
            // unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
