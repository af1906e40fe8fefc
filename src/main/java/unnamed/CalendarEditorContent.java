package unnamed;


import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity.EditorFinishAction;
import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity.InitFromIntentCoroutine;
import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity.SaveResultCoroutine;
import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity.TodoApplyCoroutine;
import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity.TodoDeleteCoroutine;
import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity.TodoUpdateCoroutine;
import com.lorleto.prirelia.common.ui.todo.TodoActionSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * The Compose runtime invokes this with the composer and its changed-flags integer. The captured
 * activity supplies the view model, the intent extras and every callback target.
 */
public final class CalendarEditorContent implements Function2 {
    public final CalendarEditorActivity activity;

    public CalendarEditorContent(CalendarEditorActivity calendarEditorActivity) {
        this.activity = calendarEditorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        int stability = CalendarEditorActivity.STABILITY;
        // Starts true and is cleared in the empty-state branch only when the intent carries
        // neither item extra.
        boolean hasExistingItem = true;
        // The low two bits of changedFlags carry change information, and the composer uses them to
        // decide whether the body may be skipped. When it is skipped, skipToGroupEnd below keeps
        // the slot table in step.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // keyState is read before the box is emitted, so the save-result coroutine is
            // registered whether the box later shows the sheet or the empty state.
            Object keyValue = this.activity.getEditorViewModel().keyState.getValue();
            boolean resultChanged = composer.changedInstance(this.activity);
            Object rememberedResult = composer.rememberedValue();
            Function1 thunkCallback2 = null;
            Object emptySlot = Composer.Companion.getEmpty();
            // Remember pattern used throughout: the slot is rebuilt when the activity instance
            // changed, or on first composition while the slot still holds the empty marker. Slots
            // are matched by position, so the number and order of rememberedValue calls in each
            // branch must stay fixed.
            if (resultChanged || rememberedResult == emptySlot) {
                rememberedResult = new SaveResultCoroutine(this.activity, null);
                composer.updateRememberedValue(rememberedResult);
            }
            Linear.observeDispatch(composer, (Function2) rememberedResult, keyValue);
            // Fills all available space and paints it with a colour resource over a rectangle
            // shape. This modifier is materialized onto the box node below.
            Modifier backgroundModifier = FlowDurationOps.withDelay(
                    SizeKt.fillMaxSize(
                            Modifier.Companion,
                            1.0f
                    ), ColorResources_androidKt.colorResource(2131099768, composer, 0), RectangleShapeKt.getRectangleShape()
            );
            // Children are placed at the top-start corner, and false means the box does not pass
            // its minimum constraints on to them.
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                    Alignment.Companion.getTopStart(),
                    false
            );
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier foregroundBg = ComposedModifierKt.materializeModifier(
                    composer,
                    backgroundModifier
            );
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a layout node needs an applier, and without one failInvalidApplier reports
            // the error before any node is started.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion the node is created with the ComposeUiNode constructor. On later
            // passes the existing node is reused and only its properties are written again.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Properties are written only after the node is created or reused: measure policy,
            // composition locals, key hash, and then the materialized modifier.
            NodeUpdater.set(
                    composer,
                    ComposeUiNode.Companion.getSetMeasurePolicy(),
                    rememberBoxMeasurePolicy
            );
            NodeUpdater.set(
                    composer,
                    ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionContext
            );
            NodeUpdater.set(
                    composer, ComposeUiNode.Companion.getSetCompositeKeyHash(),
                    Integer.valueOf(hashCode)
            );
            NodeUpdater.reconcile(
                    composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion()
            );
            NodeUpdater.set(
                    composer,
                    ComposeUiNode.Companion.getSetModifier(),
                    foregroundBg
            );
            // A busy editor state selects the action sheet. The two branches use different
            // replace-group keys, so their slots are never confused.
            if (((Boolean) this.activity.getEditorViewModel().editorState.isBusy.getValue()).booleanValue()) {
                composer.startReplaceGroup(-875935078);
                NoteEditorState2 noteEditorState2 = this.activity.getEditorViewModel().editorState;
                CalendarEditorActivity calendarEditorActivity = this.activity;
                boolean applyChanged = composer.changedInstance(calendarEditorActivity);
                Object rememberedValue = composer.rememberedValue();
                if (applyChanged || rememberedValue == emptySlot) {
                    rememberedValue = new TodoApplyCoroutine(this.activity, null);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function2 applyCallback = (Function2) rememberedValue;
                CalendarEditorActivity calendarEditorActivity2 = this.activity;
                boolean updateChanged = composer.changedInstance(calendarEditorActivity2);
                Object rememberedValue2 = composer.rememberedValue();
                if (updateChanged || rememberedValue2 == emptySlot) {
                    rememberedValue2 = new TodoUpdateCoroutine(this.activity, null);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function2 updateCallback = (Function2) rememberedValue2;
                CalendarEditorActivity calendarEditorActivity3 = this.activity;
                boolean deleteChanged = composer.changedInstance(calendarEditorActivity3);
                Object delayedCall = composer.rememberedValue();
                if (deleteChanged || delayedCall == emptySlot) {
                    delayedCall = new TodoDeleteCoroutine(this.activity, null);
                    composer.updateRememberedValue(delayedCall);
                }
                Function2 deleteCallback = (Function2) delayedCall;
                Function0 thunkCallback;
                // In read-only mode the sheet receives a remembered intent handler, and otherwise
                // it gets null. The empty group in the else branch keeps the group structure the
                // same in both cases.
                if (((Boolean) this.activity.getEditorViewModel().isReadOnly.getValue()).booleanValue()) {
                    composer.startReplaceGroup(-1383876616);
                    CalendarEditorActivity calendarEditorActivity4 = this.activity;
                    boolean intentChanged = composer.changedInstance(calendarEditorActivity4);
                    Object intentHandler = composer.rememberedValue();
                    if (intentChanged || intentHandler == emptySlot) {
                        intentHandler = new CalendarIntentHandler(this.activity);
                        composer.updateRememberedValue(intentHandler);
                    }
                    thunkCallback = (Function0) intentHandler;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1383846485);
                    composer.endReplaceGroup();
                    thunkCallback = null;
                }
                CalendarEditorActivity calendarEditorActivity5 = this.activity;
                boolean initChanged = composer.changedInstance(calendarEditorActivity5);
                Object rememberedValue3 = composer.rememberedValue();
                if (initChanged || rememberedValue3 == emptySlot) {
                    rememberedValue3 = new InitFromIntentCoroutine(this.activity, null);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 initAction = (Function1) rememberedValue3;
                // The desktop-guide callback is supplied only when the launching intent has
                // from_desktop_guide set to true. Otherwise thunkCallback2 keeps the null it was
                // given at the top of invoke.
                if (this.activity.getIntent().getBooleanExtra("from_desktop_guide", false)) {
                    composer.startReplaceGroup(-1383661755);
                    CalendarEditorActivity calendarEditorActivity6 = this.activity;
                    boolean guideChanged = composer.changedInstance(calendarEditorActivity6);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (guideChanged || rememberedValue4 == emptySlot) {
                        rememberedValue4 = new DesktopGuideHandler(this.activity);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    thunkCallback2 = (Function1) rememberedValue4;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1383491349);
                    composer.endReplaceGroup();
                }
                // Callback order: apply, update, delete, optional intent handler, init, then
                // optional desktop-guide handler.
                TodoActionSheetKt.TodoActionSheet(
                        noteEditorState2,
                        applyCallback,
                        updateCallback,
                        deleteCallback,
                        thunkCallback,
                        initAction,
                        thunkCallback2,
                        composer,
                        8
                );
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-875911501);
                // The read-only state is read fresh on each pass and handed to the empty state
                // together with hasExistingItem.
                boolean booleanValue = ((Boolean) this.activity.getEditorViewModel().isReadOnly.getValue()).booleanValue();
                if (!this.activity.getIntent().hasExtra("app_event_id")
                        && !this.activity.getIntent().hasExtra("todo_id")) {
                    hasExistingItem = false;
                }
                CalendarEditorActivity calendarEditorActivity7 = this.activity;
                boolean finishChanged = composer.changedInstance(calendarEditorActivity7);
                Object calendarCreateAction = composer.rememberedValue();
                if (finishChanged || calendarCreateAction == emptySlot) {
                    // Wraps the activity's finish() as a function reference, so the empty state
                    // can close the editor.
                    EditorFinishAction editorFinishAction = new EditorFinishAction(
                            0, this.activity, CalendarEditorActivity.class,
                            "finish", "finish()V", 0
                    );
                    composer.updateRememberedValue(editorFinishAction);
                    calendarCreateAction = editorFinishAction;
                }
                Function0 finishAction =
                        (Function0) calendarCreateAction;
                CalendarEditorActivity calendarEditorActivity8 = this.activity;
                boolean dismissChanged = composer.changedInstance(calendarEditorActivity8);
                Object dismissHandler = composer.rememberedValue();
                if (dismissChanged || dismissHandler == emptySlot) {
                    // Passed to the empty state as its second callback, after the finish action.
                    dismissHandler = new EditorDismissHandler(this.activity);
                    composer.updateRememberedValue(dismissHandler);
                }
                CalendarEmptyState.show(booleanValue, hasExistingItem, finishAction, (Function0) dismissHandler, composer, 6);
                composer.endReplaceGroup();
            }
            // Closes the node opened by startReusableNode. Both branches end their replace group
            // first, so the groups nest correctly.
            composer.endNode();
        } else {
            // Nothing relevant changed, so the output recorded on the previous pass is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
