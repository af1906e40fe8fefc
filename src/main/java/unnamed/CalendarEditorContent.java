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
        boolean hasExistingItem = true;
        // The body is emitted only when composer.m allows it for these flags. Otherwise
        // composer.f() skips the group and nothing is emitted.
        if (composer.m(changedFlags & 1, (changedFlags & 3) != 2)) {
            Object keyValue = this.activity.getEditorViewModel().keyState.getValue();
            boolean resultChanged = composer.q(this.activity);
            Object rememberedResult = composer.p();
            Function1 thunkCallback2 = null;
            Object emptySlot = Composer.Companion.getEmpty();
            // Remember idiom: a new object is created only when the activity changed or the slot
            // is empty. Otherwise the stored instance is reused, so the effect and callbacks stay
            // the same across recompositions.
            if (resultChanged || rememberedResult == emptySlot) {
                rememberedResult = new SaveResultCoroutine(this.activity, null);
                composer.G(rememberedResult);
            }
            // Runs the save-result coroutine keyed on the editor's keyState value.
            Linear.observeDispatch(composer, (Function2) rememberedResult, keyValue);
            Modifier backgroundModifier = FlowDurationOps.withDelay(
                    SizeKt.fillMaxSize(
                            Modifier.Companion,
                            1.0f
                    ), ColorResources.colorResource(2131099768, composer), lqq.a
            );
            MeasurePolicy rememberBoxMeasurePolicy = BoxAlignment.measurePolicy(
                    Alignment.Companion.DEFAULT,
                    false
            );
            int hashCode = Long.hashCode(composer.s());
            CallBuilderFactory compositionContext = composer.t();
            Modifier foregroundBg = ComposedModifierKt.materialize(
                    composer,
                    backgroundModifier
            );
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted when an applier is present. Without one this always
            // throws.
            if (composer.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // Opens the box node that composer.u() closes after the branches. Everything emitted
            // in between becomes its child. A new node is created while inserting, and the
            // existing one is reused otherwise.
            composer.v();
            if (composer.A()) {
                composer.I(constructor);
            } else {
                composer.c();
            }
            // Pushes measure policy, composition context, hash key and modifier onto the node.
            // Each value is written only when it differs from the stored one.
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
            // Each branch opens one group with its own key through composer.z and closes it with
            // composer.g. Keeping both branches balanced keeps the slot table aligned between
            // recompositions.
            if (((Boolean) this.activity.getEditorViewModel().editorState.isBusy.getValue()).booleanValue()) {
                composer.z(-875935078);
                NoteEditorState2 noteEditorState2 = this.activity.getEditorViewModel().editorState;
                CalendarEditorActivity calendarEditorActivity = this.activity;
                boolean applyChanged = composer.q(calendarEditorActivity);
                Object rememberedValue = composer.p();
                if (applyChanged || rememberedValue == emptySlot) {
                    rememberedValue = new TodoApplyCoroutine(this.activity, null);
                    composer.G(rememberedValue);
                }
                Function2 applyCallback = (Function2) rememberedValue;
                CalendarEditorActivity calendarEditorActivity2 = this.activity;
                boolean updateChanged = composer.q(calendarEditorActivity2);
                Object rememberedValue2 = composer.p();
                if (updateChanged || rememberedValue2 == emptySlot) {
                    rememberedValue2 = new TodoUpdateCoroutine(this.activity, null);
                    composer.G(rememberedValue2);
                }
                Function2 updateCallback = (Function2) rememberedValue2;
                CalendarEditorActivity calendarEditorActivity3 = this.activity;
                boolean deleteChanged = composer.q(calendarEditorActivity3);
                Object delayedCall = composer.p();
                if (deleteChanged || delayedCall == emptySlot) {
                    delayedCall = new TodoDeleteCoroutine(this.activity, null);
                    composer.G(delayedCall);
                }
                Function2 deleteCallback = (Function2) delayedCall;
                Function0 thunkCallback;
                // The intent handler is provided only in read-only mode. Otherwise the sheet
                // receives null.
                if (((Boolean) this.activity.getEditorViewModel().isReadOnly.getValue()).booleanValue()) {
                    composer.z(-1383876616);
                    CalendarEditorActivity calendarEditorActivity4 = this.activity;
                    boolean intentChanged = composer.q(calendarEditorActivity4);
                    Object intentHandler = composer.p();
                    if (intentChanged || intentHandler == emptySlot) {
                        intentHandler = new CalendarIntentHandler(this.activity);
                        composer.G(intentHandler);
                    }
                    thunkCallback = (Function0) intentHandler;
                    composer.g();
                } else {
                    composer.z(-1383846485);
                    composer.g();
                    thunkCallback = null;
                }
                CalendarEditorActivity calendarEditorActivity5 = this.activity;
                boolean initChanged = composer.q(calendarEditorActivity5);
                Object rememberedValue3 = composer.p();
                if (initChanged || rememberedValue3 == emptySlot) {
                    rememberedValue3 = new InitFromIntentCoroutine(this.activity, null);
                    composer.G(rememberedValue3);
                }
                Function1 initAction = (Function1) rememberedValue3;
                // A guide handler is passed only when the activity was opened with
                // from_desktop_guide. Otherwise thunkCallback2 stays null.
                if (this.activity.getIntent().getBooleanExtra("from_desktop_guide", false)) {
                    composer.z(-1383661755);
                    CalendarEditorActivity calendarEditorActivity6 = this.activity;
                    boolean guideChanged = composer.q(calendarEditorActivity6);
                    Object rememberedValue4 = composer.p();
                    if (guideChanged || rememberedValue4 == emptySlot) {
                        rememberedValue4 = new DesktopGuideHandler(this.activity);
                        composer.G(rememberedValue4);
                    }
                    thunkCallback2 = (Function1) rememberedValue4;
                    composer.g();
                } else {
                    composer.z(-1383491349);
                    composer.g();
                }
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
                composer.g();
            } else {
                composer.z(-875911501);
                boolean booleanValue = ((Boolean) this.activity.getEditorViewModel().isReadOnly.getValue()).booleanValue();
                if (!this.activity.getIntent().hasExtra("app_event_id")
                        && !this.activity.getIntent().hasExtra("todo_id")) {
                    hasExistingItem = false;
                }
                CalendarEditorActivity calendarEditorActivity7 = this.activity;
                boolean finishChanged = composer.q(calendarEditorActivity7);
                Object calendarCreateAction = composer.p();
                if (finishChanged || calendarCreateAction == emptySlot) {
                    // A bound reference to the activity's finish(), so the empty state can close
                    // the editor.
                    EditorFinishAction editorFinishAction = new EditorFinishAction(
                            0, this.activity, CalendarEditorActivity.class,
                            "finish", "finish()V", 0
                    );
                    composer.G(editorFinishAction);
                    calendarCreateAction = editorFinishAction;
                }
                Function0 finishAction =
                        (Function0) calendarCreateAction;
                CalendarEditorActivity calendarEditorActivity8 = this.activity;
                boolean dismissChanged = composer.q(calendarEditorActivity8);
                Object dismissHandler = composer.p();
                if (dismissChanged || dismissHandler == emptySlot) {
                    dismissHandler = new EditorDismissHandler(this.activity);
                    composer.G(dismissHandler);
                }
                // Receives the read-only flag and whether an existing item was requested, plus the
                // finish and dismiss callbacks.
                CalendarEmptyState.show(booleanValue, hasExistingItem, finishAction, (Function0) dismissHandler, composer, 6);
                composer.g();
            }
            composer.u();
        } else {
            composer.f();
        }
        return Unit.INSTANCE;
    }
}
