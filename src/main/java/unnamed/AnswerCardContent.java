/*
 * Builds a Compose editing sheet for one text value. A column fills the width and 90% of the
 * height, has rounded top corners and a background, and holds four children in order: a handle
 * bar, a box with a dismiss button at the start and a confirm button at the end, a divider, and a
 * text field that takes the rest of the height. The field shows stateHolder.textState, and edits
 * go back through a LambdaDispatcher. Dismiss, confirm and keyboard submit each get a remembered
 * action object built from the constructor's fields. Each layout node opens with startNode and
 * must close with a matching endNode.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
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
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Function;

public final class AnswerCardContent implements Function2 {
    /**
     * Only used by ResultStateModifier.attach on the text field's modifier.
     */
    public final ResultState routeState;
    public final EditableTextHolder stateHolder;
    /**
     * Handed to both AudioTitleConfirm and AudioTitleAction; it is compared by instance, so
     * passing a new function object rebuilds both actions.
     */
    public final Function1 onItemClick;
    public final ItemSelectionState sheetState;
    public final Callbacks eventSink;
    /**
     * Only the dismiss action receives this scope and the context below, so only that action is
     * keyed on them.
     */
    public final CoroutineScope permissions;
    public final Context context;

    public AnswerCardContent(
            ResultState audioTitleRequestState,
            EditableTextHolder audioTitleState,
            Function1 updateAudioTitle,
            ItemSelectionState audioTitleSheetState,
            Callbacks eventSink,
            CoroutineScope speechInputHandler,
            Context context
    ) {
        this.routeState = audioTitleRequestState;
        this.stateHolder = audioTitleState;
        this.onItemClick = updateAudioTitle;
        this.sheetState = audioTitleSheetState;
        this.eventSink = eventSink;
        this.permissions = speechInputHandler;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int n2 = (Integer) obj2;
        // When the low two bits of n2 equal 2 (for example n2 = 2), nothing changed and the
        // composer may skip the body; n2 = 3 gives (3 & 3) != 2, so the body runs.
        if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier sheetModifier = ModifierWrapper.wrap(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion, 1.0F),
                    0.9F));
            Unit unit = Unit.INSTANCE;
            // Remembered with no keys, so the same gesture handler is stored once in this slot and
            // reused on later passes; pointerInput is keyed on Unit, which never changes.
            Object gestureHandler = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (gestureHandler == emptySlot) {
                gestureHandler = AudioTitleGestureHandler.INSTANCE;
                composer.updateRememberedValue(gestureHandler);
            }
            Modifier pointerModifier = PointerInputModifiers.pointerInput(sheetModifier, unit, (PointerInputEventHandler) gestureHandler);
            // Rounds only the top two corners by 36 and leaves the bottom two square.
            Modifier clippedModifier = ClipKt.clip(pointerModifier, RoundedCornerShape.of(36.0F, 36.0F, 0.0F, 0.0F, 12));
            long sheetColor = ColorResources_androidKt.colorResource(2131099768, composer, 0);
            Modifier backgroundModifier = ResideMenu2.background(clippedModifier, sheetColor, ShapeDefaults.DEFAULT_BORDER);
            // Children stack from the top and are centered horizontally.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnContext = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            // getClass only acts as a null check; the constructor function fetched next is reused
            // for all four nodes below.
            ComposeUiNode.Companion.getClass();
            Function0 applierConstructor = ComposeUiNode.Companion.getConstructor();
            // Each node emission checks for an applier first; failInvalidApplier handles a missing
            // one, and the throw ends the method.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // Opens the column node; it stays open until the last endNode, so every node emitted
            // below becomes its child.
            composer.startNode();
            // On the first composition a new node is created; on later passes the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(applierConstructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are written to the node in
            // this order before any child is emitted.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnContext);
            Integer columnKeyHashValue = columnKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), columnKeyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            // A 16-tall box centers the 36 by 5 handle bar, which is clipped to a circle shape.
            Modifier handleContainer = SizeKt.height(companion, 16.0F);
            MeasurePolicy handleMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int handleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap handleContext = composer.getCurrentCompositionLocalMap();
            Modifier handleModifier = ComposedModifierKt.materializeModifier(composer, handleContainer);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), handleMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), handleContext);
            NodeUpdater.setKeyHash(handleKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), handleModifier);
            BoxKt.Box(ResideMenu2.background(ClipKt.clip(SizeKt.height(SizeKt.width(companion, 36.0F),
                    5.0F), RoundedCornerShape.CircleShape), ColorResources_androidKt.colorResource(2131099923, composer, 0), ShapeDefaults.DEFAULT_BORDER), composer, 0);
            // Closes the handle box, so the column is the parent again.
            composer.endNode();
            // Full-width box with symmetric padding of 16 and 0; both buttons sit inside it, one
            // aligned to center start and one to center end.
            Modifier topRowContainer = PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0F), 16.0F, 0.0F, 2);
            MeasurePolicy topRowMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int topRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap topRowContext = composer.getCurrentCompositionLocalMap();
            Modifier topRowModifier = ComposedModifierKt.materializeModifier(composer, topRowContainer);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), topRowMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), topRowContext);
            NodeUpdater.setKeyHash(topRowKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), topRowModifier);
            Modifier dismissModifier = DefaultSessionFactory.instance.transform(companion, Alignment.Companion.getCenterStart());
            BasePainter dismissPainter = PainterResources_androidKt.painterResource(2131231483, composer, 0);
            EditableTextHolder stateHolder = this.stateHolder;
            // The checks use | instead of ||, so every changed call runs on every pass;
            // short-circuiting would skip the later comparisons once one returned true.
            boolean changed = composer.changed(stateHolder);
            ItemSelectionState sheetState = this.sheetState;
            boolean changed1 = changed | composer.changed(sheetState);
            Callbacks eventSink = this.eventSink;
            boolean changed2 = changed1 | composer.changedInstance(eventSink);
            CoroutineScope permissions = this.permissions;
            boolean changed3 = changed2 | composer.changed(permissions);
            Context context = this.context;
            boolean changed4 = changed3 | composer.changed(context);
            Object dismissAction = composer.rememberedValue();
            // Recreates the dismiss action when any captured value changed or the slot is still
            // empty; otherwise the stored object is reused, so the button keeps the same callback.
            if (changed4 || dismissAction == emptySlot) {
                dismissAction = new AudioTitleRequestDismiss(stateHolder, sheetState, permissions, eventSink, context);
                composer.updateRememberedValue(dismissAction);
            }
            // The dismiss button passes 0 and null for the color arguments and a fixed false where
            // the confirm button passes isFieldChanged.
            StarRating.CardSurface(dismissModifier, dismissPainter, 0.0F, false, false, 0L, null, (Function0) (Function) dismissAction, null, composer, 64, 380);
            Modifier confirmModifier = DefaultSessionFactory.instance.transform(companion, Alignment.Companion.getCenterEnd());
            BasePainter confirmPainter = PainterResources_androidKt.painterResource(2131231223, composer, 0);
            // hasChanged is read twice: once for the button's flag and once to pick the tint,
            // which uses one color resource when the field changed and another when it did not.
            boolean isFieldChanged = stateHolder.hasChanged();
            long confirmTint = ColorResources_androidKt.colorResource(stateHolder.hasChanged() ? 2131099779 : 2131099924, composer, 0);
            long buttonColor = ColorResources_androidKt.colorResource(2131100951, composer, 0);
            CalendarColor calendarColor = new CalendarColor(confirmTint);
            boolean holderChanged = composer.changed(stateHolder);
            Function1 updateAudioTitle = this.onItemClick;
            // The confirm action does not capture permissions or context, so it is keyed only on
            // the holder, the update function, the sheet state and the callbacks.
            boolean confirmChanged = holderChanged | composer.changedInstance(updateAudioTitle) | composer.changed(sheetState) | composer.changedInstance(eventSink);
            Object confirmAction = composer.rememberedValue();
            if (confirmChanged || confirmAction == emptySlot) {
                confirmAction = new AudioTitleConfirm(stateHolder, updateAudioTitle, sheetState, eventSink);
                composer.updateRememberedValue(confirmAction);
            }
            StarRating.CardSurface(confirmModifier, confirmPainter, 0.0F, false, isFieldChanged, buttonColor, calendarColor, (Function0) (Function) confirmAction, null, composer, 64, 268);
            // Closes the button box.
            composer.endNode();
            // The full-width divider box gets 16 on one side through paddingSides, then symmetric
            // padding of 16 and 0 on top of that.
            Modifier dividerContainer = PaddingKt.paddingSymmetric(PaddingKt.paddingSides(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13),
                    16.0F, 0.0F, 2);
            MeasurePolicy dividerMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int dividerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap dividerContext = composer.getCurrentCompositionLocalMap();
            Modifier dividerModifier = ComposedModifierKt.materializeModifier(composer, dividerContainer);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), dividerMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), dividerContext);
            NodeUpdater.setKeyHash(dividerKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), dividerModifier);
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            // Closes the divider box.
            composer.endNode();
            // WeightModifier(1, true) gives the text field the column height left after the
            // handle, buttons and divider.
            Modifier textFieldModifier = ResultStateModifier.attach(PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0F).then(new WeightModifier(1.0F, true)), 16.0F),
                    this.routeState);
            // The field shows whatever TextFieldValue the holder's textState holds on this pass.
            TextFieldValue textFieldValue = (TextFieldValue) stateHolder.textState.getValue();
            long fontSize = TextUnitKt.getSp(17);
            long textColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            TextStyle3 textStyle = new TextStyle3(textColor, fontSize, null, null, 0L, null, 0, 0, 0L, 0, 16777212);
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, 7, 119);
            // The keyboard submit action has the same four keys and arguments as confirm, but it
            // is a separate AudioTitleAction stored in its own slot.
            boolean submitChanged = composer.changed(stateHolder) | composer.changedInstance(updateAudioTitle) | composer.changed(sheetState) | composer.changedInstance(eventSink);
            Object submitAction = composer.rememberedValue();
            if (submitChanged || submitAction == emptySlot) {
                submitAction = new AudioTitleAction(stateHolder, updateAudioTitle, sheetState, eventSink);
                composer.updateRememberedValue(submitAction);
            }
            // The submit callback takes one argument, so it is cast to Function1 and passed first
            // to TextFieldAppearance.
            Function1 singleParamCallback = (Function1) submitAction;
            TextFieldAppearance textFieldAppearance = new TextFieldAppearance(singleParamCallback, null, null, 62);
            boolean valueHolderChanged = composer.changed(stateHolder);
            Object onValueChange = composer.rememberedValue();
            // The value-change handler depends only on the holder and uses variant 0 of
            // LambdaDispatcher.
            if (valueHolderChanged || onValueChange == emptySlot) {
                onValueChange = new LambdaDispatcher(stateHolder, 0);
                composer.updateRememberedValue(onValueChange);
            }
            DialogHost.show(textFieldValue, (Function1) onValueChange, textFieldModifier, false, false, textStyle, keyboardOptions, textFieldAppearance, true, 0, 0, null, null, null, null, null,
                    composer, 102236160, 0, 65048);
            // Closes the column opened at the start; the four endNode calls match the four
            // startNode calls.
            composer.endNode();
        } else {
            // Skipping leaves the remembered slots and nodes from the last pass in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
