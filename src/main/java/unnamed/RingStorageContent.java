/*
 * Composable column body for an image-attachment screen. It emits a header row with a picker card,
 * an image gallery over the view model's live item list, and a bottom row with one tappable icon
 * per IndicatorType. After the column closes, it adds an option list bound to a remembered
 * AttachmentState and a media picker sheet shown while showDialogState is true. Callbacks sit in
 * the composer's remembered slots and are rebuilt only when the objects they capture change.
 * Layout nodes are emitted by hand, and each startReusableNode must be matched by an endNode in
 * nesting order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.ListIterator;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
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
import androidx.compose.foundation.layout.RowKt;

public final class RingStorageContent implements Function3 {

    /**
     * Supplies the SnapshotStateList of images and is captured by nearly every callback built
     * below; a change in its identity rebuilds them.
     */
    public final UriImporter viewModel;

    public final CoroutineScope navigator;

    public final MediaSelector onSelect;

    /**
     * Its Boolean value decides whether the media picker sheet shows; the same state object is
     * handed to DismissCallback and SelectionCallback.
     */
    public final MutableState showDialogState;

    /**
     * Passed to showChatItemMenu as the last thing composed.
     */
    public final PagerViewModel onBack;

    public final Context context;

    public RingStorageContent(UriImporter uriImporter, CoroutineScope coroutineScope3, MediaSelector mediaSelector, MutableState mutableState, PagerViewModel pagerViewModel, Context context) {
        this.viewModel = uriImporter;
        this.navigator = coroutineScope3;
        this.onSelect = mediaSelector;
        this.showDialogState = mutableState;
        this.onBack = pagerViewModel;
        this.context = context;
    }

    /**
     * obj is the column scope, obj2 the Composer and obj3 the changed mask; the mask is only
     * null-checked, so this body never skips.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScopeHolder columnScopeHolder = (ColumnScopeHolder) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        columnScopeHolder.getClass();
        UriImporter imageViewModel = this.viewModel;
        SnapshotStateList<NoteItem.ImageItem> imageItems = imageViewModel.items;
        // Keying the effect on the item count restarts AddImageDialogEffect whenever the number of
        // images changes, and it also runs once on first composition.
        Integer key = imageItems.size();
        boolean changed = composer.changed(imageViewModel);
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Remembered-slot pattern used throughout: the stored object is reused unless a keyed
        // input changed or the slot is still empty on first composition. Slots are read in a fixed
        // order, so adding or removing a rememberedValue call anywhere shifts every later slot.
        if (changed || rememberedValue == empty) {
            rememberedValue = new AddImageDialogEffect(imageViewModel, null);
            composer.updateRememberedValue(rememberedValue);
        }
        PreferenceEffects.launchedEffect(composer, (Function2) rememberedValue, key);
        Object rememberedValue2 = composer.rememberedValue();
        // Created once without keys, so the same AttachmentState survives recompositions and is
        // shared by the gallery callback and the option list further down.
        if (rememberedValue2 == empty) {
            rememberedValue2 = new AttachmentState();
            composer.updateRememberedValue(rememberedValue2);
        }
        AttachmentState state = (AttachmentState) rememberedValue2;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier modifierIntermediate = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
        long jColorResource = ColorResources_androidKt.colorResource(2131099768, composer, 0);
        RectangleShapes.Rectangle rectangle = RectangleShapes.RECTANGLE;
        Modifier modifierBackground = BackgroundModifiers.background(modifierIntermediate, jColorResource, rectangle);
        Unit keyUnit = Unit.INSTANCE;
        Object rememberedValue3 = composer.rememberedValue();
        if (rememberedValue3 == empty) {
            // The handler is a singleton keyed on Unit, so the pointer-input block is installed
            // once and is not restarted by recomposition.
            rememberedValue3 = ImageTapHandler.INSTANCE;
            composer.updateRememberedValue(rememberedValue3);
        }
        Modifier modifier = PointerInputModifiers.pointerInput(modifierBackground, keyUnit, (PointerInputEventHandler) rememberedValue3);
        // Outer column: fills the screen over a rectangular coloured background, stacks children
        // from the top and centres them horizontally.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 0);
        int compositeKeyHash = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterialized2 = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.companionHolder.getClass();
        Function0 constructor = ComposeUiNode.instance.layoutNodeConstructor;
        // Nodes can only be attached through an applier; without one, failInvalidApplier is called
        // and composition of this body is abandoned.
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On first insertion a fresh layout node is built; on later passes the node already at
        // this position is reused, and only the properties set below are refreshed.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // Each emitted layout receives its measure policy, composition locals, key hash and
        // materialized modifier in this order; the same sequence is repeated for every node below.
        NodeUpdater.set(composer, setMeasurePolicy, measurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        NodeUpdater.set(composer, setLocalMap, localMap);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Integer areEqualPair = compositeKeyHash;
        NodeUpdater.set(composer, setCompositeKeyHash, areEqualPair);
        Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        NodeUpdater.reconcile(composer, applyCheck);
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        NodeUpdater.set(composer, setModifier, modifierMaterialized2);
        // Two leaf nodes come first in the column: one filling the available size and one 20 dp
        // high, placed before the header row.
        FieldMath.emitLayoutNode(composer, SizeModifiers.fillMaxSize(modifierCompanion));
        ElementHolder6 elementHolder6 = ElementHolders.DEFAULT;
        FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 20.0f));
        Modifier modifierIntermediate2 = ComposeUnits.padding(modifierCompanion, 20.0f, 0.0f, 2);
        // Header row: children start-aligned and centred vertically.
        MeasurePolicy rowLayout = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 0);
        int compositeKeyHash2 = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterialized3 = ComposedModifierKt.materializeModifier(composer, modifierIntermediate2);
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, rowLayout);
        NodeUpdater.set(composer, setLocalMap, localMap2);
        NodeUpdater.setKeyHash(compositeKeyHash2, composer, setCompositeKeyHash, composer, applyCheck);
        NodeUpdater.set(composer, setModifier, modifierMaterialized3);
        ResourcePainter painterResource = PainterResources_androidKt.painterResource(2131231408, composer, 0);
        long jColorResource2 = ColorResources_androidKt.colorResource(2131099795, composer, 0);
        CalendarColor calendarColor = new CalendarColor(jColorResource2);
        Context appContext = this.context;
        // The picker callback captures the context, the scope and the view model, so it is rebuilt
        // when any of the three changes.
        boolean changed2 = composer.changed(appContext) | composer.changed(this.navigator) | composer.changed(imageViewModel);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed2 || rememberedValue4 == empty) {
            ImagePickerCallback imagePickerCallback = new ImagePickerCallback(appContext, this.navigator, imageViewModel);
            composer.updateRememberedValue(imagePickerCallback);
            rememberedValue4 = imagePickerCallback;
        }
        // The two trailing integers are Compose's changed and default masks for SearchCard,
        // marking which of the optional arguments fall back to defaults.
        SearchUiKt.SearchCard(null, 0.0f, painterResource, 0.42f, calendarColor, false, 0L, null, null, (Function0) rememberedValue4, composer, 3584, 483);
        // Closes the header row, so the following nodes are children of the outer column again.
        composer.endNode();
        FieldMath.emitLayoutNode(composer, ColumnScope.weight(modifierCompanion, 0.2f));
        // The gallery wraps the same SnapshotStateList instance rather than a copy, so items added
        // by the view model appear on the next recomposition.
        NoteDetailImageItems noteDetailImageItems = new NoteDetailImageItems("", imageItems, false);
        boolean changed3 = composer.changed(this.navigator) | composer.changed(imageViewModel) | composer.changed(state);
        Object rememberedValue5 = composer.rememberedValue();
        if (changed3 || rememberedValue5 == empty) {
            rememberedValue5 = new PageLoadCallback(this.navigator, imageViewModel, state);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function2 function2 = (Function2) rememberedValue5;
        Object rememberedValue6 = composer.rememberedValue();
        if (rememberedValue6 == empty) {
            // Remembered without keys, so it keeps the showDialogState it captured first.
            DismissCallback dismissCallback = new DismissCallback(this.showDialogState);
            composer.updateRememberedValue(dismissCallback);
            rememberedValue6 = dismissCallback;
        }
        ChatMediaKt.ImageGallery(noteDetailImageItems, true, function2, (Function1) rememberedValue6, composer, 3120, 0);
        // The weighted children of the column split the leftover height in proportion 0.2 : 1 :
        // 0.12. This box gets 1/1.32, about 76% of the height left after the unweighted children.
        Modifier modifierIntermediate3 = ColumnScope.weight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 1.0f);
        Alignment center = Alignment.Companion.getCenter();
        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
        int compositeKeyHash3 = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterialized4 = ComposedModifierKt.materializeModifier(composer, modifierIntermediate3);
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, boxMeasurePolicy);
        NodeUpdater.set(composer, setLocalMap, localMap3);
        NodeUpdater.setKeyHash(compositeKeyHash3, composer, setCompositeKeyHash, composer, applyCheck);
        NodeUpdater.set(composer, setModifier, modifierMaterialized4);
        // Bottom icon row: children placed with a fixed 28 dp gap and aligned to the bottom,
        // inside a box that centres it.
        MeasurePolicy rowLayout2 = RowKt.rowMeasurePolicy(new Arrangement.RowSpacingFixed(28.0f, true, new RowArrangement()), Alignment.Companion.getBottom(), composer, 54);
        int compositeKeyHash4 = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterialized5 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, rowLayout2);
        NodeUpdater.set(composer, setLocalMap, localMap4);
        NodeUpdater.setKeyHash(compositeKeyHash4, composer, setCompositeKeyHash, composer, applyCheck);
        NodeUpdater.set(composer, setModifier, modifierMaterialized5);
        // A replaceable group around the loop lets Compose track a variable number of icon boxes
        // as one unit; it is closed right after the loop.
        composer.startReplaceableGroup(1919147524);
        // One clickable box is emitted per IndicatorType entry, in declaration order; each
        // iteration reads its remembered slots in the same order.
        for (IndicatorType indicatorType : (Iterable<IndicatorType>) IndicatorType.entries) {
            float iconScale = indicatorType.iconScale;
            float size = indicatorType.size;
            ResourcePainter painterResource2 = PainterResources_androidKt.painterResource(indicatorType.iconRes, composer, 0);
            long jColorResource3 = ColorResources_androidKt.colorResource(indicatorType.colorRes, composer, 0);
            // Including the ordinal in the key check ties each remembered callback to its own
            // entry, so it changes only when the scope, the view model or that entry's position
            // differ.
            boolean zChangedInstance = composer.changed(this.navigator) | composer.changed(imageViewModel) | composer.changed(indicatorType.ordinal());
            Object objRememberedValue = composer.rememberedValue();
            if (zChangedInstance || objRememberedValue == empty) {
                objRememberedValue = new OptionSelectCallback(this.navigator, imageViewModel, indicatorType);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 onClick = (Function0) objRememberedValue;
            Modifier modifierN = ComposeUnits.size(modifierCompanion, size);
            float f = LanguageSettingsUi.borderWidth;
            Shape shape = RoundedShape.shape;
            // Size first, then the border (mask 28 defaults z and both colours), then a clip to
            // the same shape, then the background colour; modifier order decides which layer each
            // effect applies to.
            Modifier modifierFillWidth = BackgroundModifiers.background(ClipKt.clip(BorderModifierKt.border(modifierN, f, shape, false, 0L, 0L, 28), shape), ColorResources_androidKt.colorResource(2131099795, composer, 0), rectangle);
            boolean z3 = composer.changedInstance(onClick);
            Object objRememberedValue2 = composer.rememberedValue();
            if (z3 || objRememberedValue2 == empty) {
                // Rebuilt whenever the onClick instance changes, which in turn follows the keys
                // checked above.
                Object clickHandler = new ClickHandler(onClick, 1);
                composer.updateRememberedValue(clickHandler);
                objRememberedValue2 = clickHandler;
            }
            Modifier modifierB = ComposeUnits.clickable(modifierFillWidth, false, null, null, (Function0) objRememberedValue2, 15);
            MeasurePolicy boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int compositeKeyHash5 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized6 = ComposedModifierKt.materializeModifier(composer, modifierB);
            ComposeUiNode.companionHolder.getClass();
            Function0 constructor2 = ComposeUiNode.instance.layoutNodeConstructor;
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy2);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap5);
            Integer areEqualPair2 = compositeKeyHash5;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), areEqualPair2);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierMaterialized6);
            // The icon fills the iconScale fraction of its box, tinted with the entry's colour
            // resource.
            IconHolder.drawIcon(painterResource2, null, SizeKt.fillMaxSize(modifierCompanion, iconScale), jColorResource3, composer, 56, 0);
            // Closes this entry's box, so the next iteration starts a sibling inside the row.
            composer.endNode();
        }
        composer.endReplaceableGroup();
        // Closes, in turn, the icon row and then the centring box that holds it.
        composer.endNode();
        composer.endNode();
        // The last weighted child (0.12) sits under the icon area, after which the outer column is
        // closed.
        FieldMath.emitLayoutNode(composer, ColumnScope.weight(modifierCompanion, 0.12f));
        composer.endNode();
        boolean zChanged2 = composer.changed(this.navigator) | composer.changed(imageViewModel);
        Object rememberedValue7 = composer.rememberedValue();
        if (zChanged2 || rememberedValue7 == empty) {
            // Callback for the option list, rebuilt only when the scope or the view model changes.
            rememberedValue7 = new TranscriptionQuery(0, this.navigator, imageViewModel);
            composer.updateRememberedValue(rememberedValue7);
        }
        // Composed after the column has closed, so the option list is a sibling of the column in
        // the caller's scope; it shares the remembered AttachmentState.
        OptionRowsKt.showOptions(state, false, true, (Function1) rememberedValue7, composer, 432, 0);
        boolean showDialog = ((Boolean) this.showDialogState.getValue()).booleanValue();
        SnapshotStateList<NoteItem.ImageItem> imageItems2 = imageItems;
        // The picker receives a fresh list of LocalFileEntry (id, uri) pairs built from the
        // current items on every recomposition; an empty item list yields an empty list.
        ArrayList localFileList = new ArrayList(CollectionUtils.capacityFor(imageItems2, 10));
        ListIterator<NoteItem.ImageItem> entryIterator = imageItems2.listIterator();
        while (true) {
            ListIteratorWrapper it2 = (ListIteratorWrapper) entryIterator;
            if (!it2.hasNext()) {
                break;
            }
            NoteItem.ImageItem imageItem = (NoteItem.ImageItem) it2.next();
            LocalFileEntry localFileEntry = new LocalFileEntry(imageItem.getId(), imageItem.getUri());
            localFileList.add(localFileEntry);
        }
        boolean z4 = composer.changed(imageViewModel);
        Object rememberedValue8 = composer.rememberedValue();
        if (z4 || rememberedValue8 == empty) {
            rememberedValue8 = new ListDispatcher(imageViewModel);
            composer.updateRememberedValue(rememberedValue8);
        }
        Function1 onImageAdded = (Function1) rememberedValue8;
        Object rememberedValue9 = composer.rememberedValue();
        // Remembered without keys, so the dismiss action keeps the first showDialogState it
        // captured.
        if (rememberedValue9 == empty) {
            SelectionCallback selectionCallback = new SelectionCallback(0, this.showDialogState);
            composer.updateRememberedValue(selectionCallback);
            rememberedValue9 = selectionCallback;
        }
        Function0 onDismiss = (Function0) rememberedValue9;
        // The sheet is shown only while showDialog is true; images chosen in it reach the view
        // model through ListDispatcher.
        MediaPickerSheets.show(this.onSelect, showDialog, localFileList, onImageAdded, onDismiss, null, null, null, null, null, composer, 24576, 992);
        // The item menu bound to onBack is composed last, after the picker sheet.
        ChatSearchKt.showChatItemMenu(this.onBack, composer, 0);
        return Unit.INSTANCE;
    }
}
