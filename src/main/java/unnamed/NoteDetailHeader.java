/*
 * Composable body of a column on the note detail screen: it emits a full-size column node holding
 * a top spacer, the note's relative creation date, a title section and an image gallery. The date,
 * title and gallery each appear only when their data is present, and each absent one opens a group
 * with the shared key 1295405005 so the slot layout stays in step between recompositions. Note
 * data is read from a MutableState, a time value lives in remembered state, and callbacks are
 * remembered and rebuilt only when the instances they capture change.
 */
package unnamed;

import android.content.Context;


import java.util.Collection;
import java.util.Date;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class NoteDetailHeader implements Function3 {
    public final AutoSaveWorker autoSaveWorker;
    public final Context context;
    public final CoroutineScope scope;
    /**
     * Passed to the title section together with errorState.
     */
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState noteRecordState;
    /**
     * May be null; the gallery is only shown when this is non-null and has at least one image.
     */
    public final NoteDetailImageItems imageItems;
    /**
     * Wrapped in an ImageClickAdapter before being handed to the gallery.
     */
    public final Function1 onImageClick;
    public final NoteDetailViewModel viewModel;

    /**
     * Arguments arrive in a different order from the fields: the first state is the note record,
     * the fourth the loading state and the sixth the error state.
     */
    public NoteDetailHeader(MutableState mutableState2, Context context, NoteDetailViewModel noteDetailViewModel, MutableState mutableState, AutoSaveWorker autoSaveWorker, MutableState mutableState3, CoroutineScope coroutineScope3, NoteDetailImageItems noteDetailImageItems, Function1 function1) {
        this.noteRecordState = mutableState2;
        this.context = context;
        this.viewModel = noteDetailViewModel;
        this.loadingState = mutableState;
        this.autoSaveWorker = autoSaveWorker;
        this.errorState = mutableState3;
        this.scope = coroutineScope3;
        this.imageItems = noteDetailImageItems;
        this.onImageClick = function1;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Date date;
        // Arguments are the column scope's modifier, the composer and the changed bit flags.
        Modifier Column = (Modifier) obj;
        Composer $composer = (Composer) obj2;
        int flags = ((Integer) obj3).intValue();
        // getClass() serves as a null check on the modifier argument.
        Column.getClass();
        // The body runs unless it may be skipped: for flags 16, (16 & 17) is 16 and bit 1 is
        // clear, so the composer may skip; flags 0 or 17 run the body.
        if ($composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The column fills the whole size of its parent, with fraction 1.
            Modifier fillMaxWidth = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Arrangement.ArrangementTop columnArrangement = Arrangement.INSTANCE.getTop();
            Alignment.HorizontalAlignment alignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(columnArrangement, alignment, $composer, 48);
            // The composite key hash is folded to an int to be stored on the node.
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalScope = $composer.getCurrentCompositionLocalMap();
            Modifier inspectableModifier = ComposedModifierKt.materializeModifier($composer, fillMaxWidth);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node cannot be emitted without an applier, so composition fails here in that case.
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // On first composition a new node is built with the constructor; on recomposition the
            // existing node is reused.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // Local names do not match the setters they hold: setDensity holds the measure-policy
            // setter, setModifier the composition-locals setter and setMeasurePolicy the modifier
            // setter; the nested column reuses them in the same roles.
            Function2 setDensity = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set($composer, setDensity, policy);
            Function2 setModifier = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set($composer, setModifier, compositionLocalScope);
            Integer valueOf = keyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set($composer, setCompositeKeyHash, valueOf);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // Runs the deactivated-node assertion check before the modifier is set.
            NodeUpdater.reconcile($composer, applyCheck);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set($composer, setMeasurePolicy, inspectableModifier);
            DurationSettings durationSettings = ColorPalette.a;
            // Emits a 16-unit-high element at the top of the column, before the date.
            FieldMath.emitLayoutNode($composer, ComposeUnits.height(Modifier.Companion, 16.0f));
            MutableState mutableState2 = this.noteRecordState;
            // A null record and a record with a null creation time both skip the date section.
            NoteRecord noteRecord = (NoteRecord) mutableState2.getValue();
            if (noteRecord != null) {
                date = noteRecord.getCreateTime();
            } else {
                date = null;
            }
            if (date != null) {
                // Each present section opens a group with its own key, so the date, title and
                // gallery keep separate slots.
                $composer.startReplaceGroup(1418601454);
                // The creation date is formatted relative to now using the context.
                String formatRelative = DateFormats.formatRelative(this.context, date, 0L, 12);
                DurationSettings durationSettings2 = ColorPalette.a;
                long color = durationSettings2.c;
                ComposeUnits.text(formatRelative, null, ColorResources.a(2131099922, $composer), color, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131058);
                ComposeUtils.applyPadding(Modifier.Companion, 12.0f, $composer);
            } else {
                // Empty group with the shared absent-section key, so the slots that follow keep
                // their positions when there is no date.
                $composer.startReplaceGroup(1295405005);
                $composer.endReplaceGroup();
            }
            // The time value is created once as 0L when the slot is still empty and then kept
            // across recompositions.
            Object it = $composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (it == emptySlot) {
                // Structural equality means writing an equal value does not invalidate readers.
                it = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(it);
            }
            MutableState timeState = (MutableState) it;
            NoteRecord noteRecord2 = (NoteRecord) mutableState2.getValue();
            String title = null;
            if (noteRecord2 != null) {
                title = noteRecord2.getTitle();
            }
            NoteDetailViewModel noteDetailViewModel = this.viewModel;
            boolean hasSingleItem = noteDetailViewModel.hasSingleItem();
            // The title section shows when the title is non-empty or the view model reports a
            // single item; for example a null title with one item still shows it, while an empty
            // title with other item counts does not.
            if ((title != null && title.length() > 0) || hasSingleItem) {
                $composer.startReplaceGroup(1419324219);
                // Reading timeState and loadCount during composition subscribes this scope to
                // both, so a change to either recomposes it.
                long timeMillis = ((Number) timeState.getValue()).longValue();
                int loadCount = ((Number) noteDetailViewModel.loadCount.getValue()).intValue();
                CoroutineScope coroutineScope3 = this.scope;
                // The non-short-circuit | evaluates both changedInstance calls, so each one's slot
                // is always read and the slot order stays fixed.
                boolean changed = $composer.changedInstance(coroutineScope3) | $composer.changedInstance(noteDetailViewModel);
                Object it2 = $composer.rememberedValue();
                // The callback is rebuilt only when the scope or view model instance changes, or
                // on first composition.
                if (changed || it2 == emptySlot) {
                    it2 = new TitleActionCallback(coroutineScope3, noteDetailViewModel);
                    $composer.updateRememberedValue(it2);
                }
                Function1 singleParamCallback = (Function1) it2;
                DocumentOpener.d(title, timeMillis, this.loadingState, this.autoSaveWorker, this.errorState, singleParamCallback, loadCount, $composer, 27648);
                ComposeUtils.applyPadding(Modifier.Companion, 20.0f, $composer);
            } else {
                $composer.startReplaceGroup(1295405005);
                $composer.endReplaceGroup();
            }
            NoteDetailImageItems imageItems = this.imageItems;
            // Gallery shows only for a non-null items object with a non-empty image collection.
            if (imageItems != null && !((Collection) imageItems.getImages()).isEmpty()) {
                $composer.startReplaceGroup(1420217794);
                // The nested column fills the parent's width and uses the same arrangement and
                // alignment as the outer column.
                Modifier fillMaxWidth2 = ContentSizeAnimation.b(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, 3);
                MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(columnArrangement, alignment, $composer, 48);
                int keyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionLocalScope2 = $composer.getCurrentCompositionLocalMap();
                Modifier modifier2 = ComposedModifierKt.materializeModifier($composer, fillMaxWidth2);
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
                NodeUpdater.set($composer, setDensity, columnMeasurePolicy2);
                NodeUpdater.set($composer, setModifier, compositionLocalScope2);
                // setKeyHash takes the place of the separate key-hash set and reconcile used for
                // the outer node, with the same setter and check.
                NodeUpdater.setKeyHash(keyHash2, $composer, setCompositeKeyHash, $composer, applyCheck);
                NodeUpdater.set($composer, setMeasurePolicy, modifier2);
                Function1 singleParamCallback2 = this.onImageClick;
                // The click adapter is remembered and rebuilt only when onImageClick changes.
                boolean changed2 = $composer.changed(singleParamCallback2);
                Object it3 = $composer.rememberedValue();
                if (changed2 || it3 == emptySlot) {
                    it3 = new ImageClickAdapter(singleParamCallback2, 0);
                    $composer.updateRememberedValue(it3);
                }
                Function2 function2 = (Function2) it3;
                // Both changedInstance calls always run because of |, keeping the slot order
                // fixed; the handler is rebuilt when the context or view model changes.
                boolean changed3 = $composer.changedInstance(this.context) | $composer.changedInstance(noteDetailViewModel);
                Object it4 = $composer.rememberedValue();
                if (changed3 || it4 == emptySlot) {
                    it4 = new ImageActionHandler(noteDetailViewModel, this.context);
                    $composer.updateRememberedValue(it4);
                }
                ChatMediaKt.ImageGallery(imageItems, false, function2, (Function1) it4, $composer, 0, 2);
                // Closes the nested gallery column; the outer column stays open until the end.
                $composer.endNode();
            } else {
                // Absent gallery opens the shared empty group; the endReplaceGroup below closes
                // whichever group this branch opened.
                $composer.startReplaceGroup(1295405005);
            }
            $composer.endReplaceGroup();
            // Closes the outer column node opened by startReusableNode.
            $composer.endNode();
        } else {
            // Nothing relevant changed, so the earlier output is kept and the whole group is
            // skipped.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
