/*
 * Compose content for the scheduled task detail screen. It collects the activity view model's
 * uiState as Compose state and runs three effects, keyed on the busy flag, on the first pending
 * toast's time and on the exit flag. It then renders ScheduledTaskDetail with the current state
 * and fifteen callbacks. Each effect job and each callback is kept in a composer slot and is
 * rebuilt only when its key changes or when the slot is still empty; the keys are the activity, a
 * view model instance, the state holder or the toast. The handlers behind the callbacks live in
 * the activity and its view model, and this class only wires them together.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$c;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$d;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$e;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$f;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$g;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$h;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$i;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$j;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$l;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$m;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$o;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$p;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;

public final class ScheduledTaskDetailContent implements Function2 {
    /**
     * Host context for this page's UI.
     */
    public final ScheduledTaskDetailActivity activity;

    public ScheduledTaskDetailContent(ScheduledTaskDetailActivity scheduledTaskDetailActivity) {
        this.activity = scheduledTaskDetailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The composer decides from whether the low two bits of the changed int differ from 2 and
        // from its low bit. When it declines, the else branch skips the group, so nothing below
        // runs in that pass, the effects included.
        if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
            ScheduledTaskDetailActivity thisActivity = this.activity;
            // Collecting uiState as Compose state makes a new emission recompose this lambda;
            // every later state read in this pass goes through composerState.getValue().
            ComposerState composerState = RailAvatarPill.collectAsState(thisActivity.getViewModel().uiState, composer);
            // Busy flag of the current state, passed to the first effect together with its
            // listener.
            final Boolean valueOf = ((ScheduledTaskDetailUiState) composerState.getValue()).isBusy();
            // The listener is keyed on the state holder and the activity, not on the busy value,
            // so it is kept while only the value changes. It is given the holder itself rather
            // than a snapshot.
            boolean changedInstance = composer.changed(composerState) | composer.changedInstance(thisActivity);
            Object rememberedValue = composer.rememberedValue();
            // Each remember block follows this pattern: reuse the slot value unless a key changed
            // or the slot holds Empty, as it does on first composition, and otherwise store a new
            // value with updateRememberedValue. Slots are matched by position, so the blocks must
            // run in the same order and number on every composition; making one of them
            // conditional would hand later blocks each other's values.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                final ScheduledTaskBusyListener scheduledTaskBusyListener = new ScheduledTaskBusyListener(thisActivity, composerState);
                composer.updateRememberedValue(scheduledTaskBusyListener);
                rememberedValue = scheduledTaskBusyListener;
            }
            // The busy value and the remembered listener go to EmptyComposableHolder.effect on
            // every pass that executes.
            EmptyComposableHolder.effect(valueOf, (Function1) rememberedValue, composer);
            // Only the head of the pending toast list is used; firstOrNull yields null when the
            // list is empty.
            final PendingToast pendingToast = (PendingToast) ListUtils.firstOrNull(((ScheduledTaskDetailUiState) composerState.getValue()).pendingToasts);
            // The toast's timeMillis, boxed, is the key for the toast effect. With no toast the
            // key is null.
            final Long valueOf2 = pendingToast != null ? Long.valueOf(pendingToast.timeMillis) : null;
            // The toast job is rebuilt when the toast object or the activity changes, and it
            // receives the toast even when that is null.
            boolean changedInstance2 = composer.changed(pendingToast) | composer.changedInstance(thisActivity);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                final Function2 scheduledTaskDetailActivity$i = new ScheduledTaskDetailActivity$i(pendingToast, thisActivity, null);
                composer.updateRememberedValue(scheduledTaskDetailActivity$i);
                rememberedValue2 = scheduledTaskDetailActivity$i;
            }
            // Argument order for effectWithKey is composer, job, key, unlike the effect call
            // above.
            EmptyComposableHolder.effectWithKey(composer, (Function2) rememberedValue2, valueOf2);
            // Exit flag of the current state; it keys the third effect, whose job gets the
            // activity and the state holder.
            final Boolean valueOf3 = ((ScheduledTaskDetailUiState) composerState.getValue()).exit;
            boolean changedInstance3 = composer.changed(composerState) | composer.changedInstance(thisActivity);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                final Function2 scheduledTaskDetailActivity$j = new ScheduledTaskDetailActivity$j(thisActivity, composerState, null);
                composer.updateRememberedValue(scheduledTaskDetailActivity$j);
                rememberedValue3 = scheduledTaskDetailActivity$j;
            }
            // Third effect: the same helper, keyed on the exit flag.
            EmptyComposableHolder.effectWithKey(composer, (Function2) rememberedValue3, valueOf3);
            // One state snapshot is passed to the screen, read here after the three effect calls.
            ScheduledTaskDetailUiState scheduledTaskDetailUiState = (ScheduledTaskDetailUiState) composerState.getValue();
            boolean changedInstance4 = composer.changedInstance(thisActivity);
            Object rememberedValue4 = composer.rememberedValue();
            if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                // First screen callback, a ScanSession on the activity; it is keyed only on the
                // activity, so it is kept across state changes.
                final ScanSession scanSession = new ScanSession(thisActivity, 1);
                composer.updateRememberedValue(scanSession);
                rememberedValue4 = scanSession;
            }
            Function0 thunkCallback = (Function0) rememberedValue4;
            ScheduledTaskDetailViewModel viewModel = thisActivity.getViewModel();
            boolean changedInstance5 = composer.changedInstance(viewModel);
            Object rememberedValue5 = composer.rememberedValue();
            if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                // Bound reference to the view model's retry(), keyed on the instance getViewModel
                // returns at this point, so a new view model instance gives a new reference. The
                // leading 0 here, like the 1 in later references, matches the parameter count in
                // the descriptor that follows: 0 for retry()V and 1 for
                // editTitle(Ljava/lang/String;)V.
                final ScheduledTaskDetailActivity$l scheduledTaskDetailActivity$l = new ScheduledTaskDetailActivity$l(0, viewModel, ScheduledTaskDetailViewModel.class, "retry", "retry()V", 0);
                composer.updateRememberedValue(scheduledTaskDetailActivity$l);
                rememberedValue5 = scheduledTaskDetailActivity$l;
            }
            Function0 thunkCallback2 = (Function0) ((Function) rememberedValue5);
            ScheduledTaskDetailViewModel viewModel2 = thisActivity.getViewModel();
            boolean changedInstance6 = composer.changedInstance(viewModel2);
            Object rememberedValue6 = composer.rememberedValue();
            if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                // Save is bound the same way and becomes the third screen callback.
                final ScheduledTaskDetailActivity$m scheduledTaskDetailActivity$m = new ScheduledTaskDetailActivity$m(0, viewModel2, ScheduledTaskDetailViewModel.class, "save", "save()V", 0);
                composer.updateRememberedValue(scheduledTaskDetailActivity$m);
                rememberedValue6 = scheduledTaskDetailActivity$m;
            }
            // The casts through kotlin.Function only retype the remembered Object; each slot holds
            // the reference that was built for that slot.
            Function0 thunkCallback3 = (Function0) ((Function) rememberedValue6);
            boolean changedInstance7 = composer.changedInstance(thisActivity);
            Object rememberedValue7 = composer.rememberedValue();
            if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                // The delete action wraps the activity, not the view model, so it is keyed on the
                // activity alone.
                final DeleteTaskDialogAction deleteTaskDialogAction = new DeleteTaskDialogAction(thisActivity);
                composer.updateRememberedValue(deleteTaskDialogAction);
                rememberedValue7 = deleteTaskDialogAction;
            }
            Function0 thunkCallback4 = (Function0) rememberedValue7;
            boolean changedInstance8 = composer.changedInstance(thisActivity);
            Object rememberedValue8 = composer.rememberedValue();
            if (changedInstance8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                // reschedule is a method of the activity, so unlike retry and save this reference
                // is keyed on the activity.
                final ScheduledTaskDetailActivity$o scheduledTaskDetailActivity$o = new ScheduledTaskDetailActivity$o(0, thisActivity, ScheduledTaskDetailActivity.class, "reschedule", "reschedule()V", 0);
                composer.updateRememberedValue(scheduledTaskDetailActivity$o);
                rememberedValue8 = scheduledTaskDetailActivity$o;
            }
            Function0 thunkCallback5 = (Function0) ((Function) rememberedValue8);
            ScheduledTaskDetailViewModel viewModel3 = thisActivity.getViewModel();
            boolean changedInstance9 = composer.changedInstance(viewModel3);
            Object rememberedValue9 = composer.rememberedValue();
            if (changedInstance9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                // Seven one-argument references to view model setters follow, each keyed on its
                // own getViewModel call. editTitle and editPrompt take a String, setEnabled and
                // setEndDateEnabled a boolean, setRule a ScheduledTaskRule, setEndDate a LocalDate
                // and selectChannel a String.
                final ScheduledTaskDetailActivity$p scheduledTaskDetailActivity$p = new ScheduledTaskDetailActivity$p(1, viewModel3, ScheduledTaskDetailViewModel.class, "editTitle", "editTitle(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(scheduledTaskDetailActivity$p);
                rememberedValue9 = scheduledTaskDetailActivity$p;
            }
            Function1 singleParamCallback = (Function1) ((Function) rememberedValue9);
            ScheduledTaskDetailViewModel viewModel4 = thisActivity.getViewModel();
            boolean changedInstance10 = composer.changedInstance(viewModel4);
            Object rememberedValue10 = composer.rememberedValue();
            if (changedInstance10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                final ScheduledTaskDetailActivity$c scheduledTaskDetailActivity$c = new ScheduledTaskDetailActivity$c(1, viewModel4, ScheduledTaskDetailViewModel.class, "editPrompt", "editPrompt(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(scheduledTaskDetailActivity$c);
                rememberedValue10 = scheduledTaskDetailActivity$c;
            }
            Function1 singleParamCallback2 = (Function1) ((Function) rememberedValue10);
            ScheduledTaskDetailViewModel viewModel5 = thisActivity.getViewModel();
            boolean changedInstance11 = composer.changedInstance(viewModel5);
            Object rememberedValue11 = composer.rememberedValue();
            if (changedInstance11 || rememberedValue11 == Composer.Companion.getEmpty()) {
                final ScheduledTaskDetailActivity$d scheduledTaskDetailActivity$d = new ScheduledTaskDetailActivity$d(1, viewModel5, ScheduledTaskDetailViewModel.class, "setEnabled", "setEnabled(Z)V", 0);
                composer.updateRememberedValue(scheduledTaskDetailActivity$d);
                rememberedValue11 = scheduledTaskDetailActivity$d;
            }
            Function1 singleParamCallback3 = (Function1) ((Function) rememberedValue11);
            ScheduledTaskDetailViewModel viewModel6 = thisActivity.getViewModel();
            boolean changedInstance12 = composer.changedInstance(viewModel6);
            Object rememberedValue12 = composer.rememberedValue();
            if (changedInstance12 || rememberedValue12 == Composer.Companion.getEmpty()) {
                final ScheduledTaskDetailActivity$e scheduledTaskDetailActivity$e = new ScheduledTaskDetailActivity$e(1, viewModel6, ScheduledTaskDetailViewModel.class, "setRule", "setRule(Lcom/lorleto/prirelia/common/schedule/ScheduledTaskRule;)V", 0);
                composer.updateRememberedValue(scheduledTaskDetailActivity$e);
                rememberedValue12 = scheduledTaskDetailActivity$e;
            }
            Function1 singleParamCallback4 = (Function1) ((Function) rememberedValue12);
            ScheduledTaskDetailViewModel viewModel7 = thisActivity.getViewModel();
            boolean changedInstance13 = composer.changedInstance(viewModel7);
            Object rememberedValue13 = composer.rememberedValue();
            if (changedInstance13 || rememberedValue13 == Composer.Companion.getEmpty()) {
                final ScheduledTaskDetailActivity$f scheduledTaskDetailActivity$f = new ScheduledTaskDetailActivity$f(1, viewModel7, ScheduledTaskDetailViewModel.class, "setEndDateEnabled", "setEndDateEnabled(Z)V", 0);
                composer.updateRememberedValue(scheduledTaskDetailActivity$f);
                rememberedValue13 = scheduledTaskDetailActivity$f;
            }
            Function1 singleParamCallback5 = (Function1) ((Function) rememberedValue13);
            ScheduledTaskDetailViewModel viewModel8 = thisActivity.getViewModel();
            boolean changedInstance14 = composer.changedInstance(viewModel8);
            Object rememberedValue14 = composer.rememberedValue();
            if (changedInstance14 || rememberedValue14 == Composer.Companion.getEmpty()) {
                final ScheduledTaskDetailActivity$g scheduledTaskDetailActivity$g = new ScheduledTaskDetailActivity$g(1, viewModel8, ScheduledTaskDetailViewModel.class, "setEndDate", "setEndDate(Ljava/time/LocalDate;)V", 0);
                composer.updateRememberedValue(scheduledTaskDetailActivity$g);
                rememberedValue14 = scheduledTaskDetailActivity$g;
            }
            Function1 singleParamCallback6 = (Function1) ((Function) rememberedValue14);
            ScheduledTaskDetailViewModel viewModel9 = thisActivity.getViewModel();
            boolean changedInstance15 = composer.changedInstance(viewModel9);
            Object rememberedValue15 = composer.rememberedValue();
            if (changedInstance15 || rememberedValue15 == Composer.Companion.getEmpty()) {
                final ScheduledTaskDetailActivity$h scheduledTaskDetailActivity$h = new ScheduledTaskDetailActivity$h(1, viewModel9, ScheduledTaskDetailViewModel.class, "selectChannel", "selectChannel(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(scheduledTaskDetailActivity$h);
                rememberedValue15 = scheduledTaskDetailActivity$h;
            }
            Function1 singleParamCallback7 = (Function1) ((Function) rememberedValue15);
            boolean changedInstance16 = composer.changedInstance(thisActivity);
            Object rememberedValue16 = composer.rememberedValue();
            if (changedInstance16 || rememberedValue16 == Composer.Companion.getEmpty()) {
                // The close, dismiss and title handlers are classes wrapping the activity, each
                // keyed on the activity alone.
                final ScheduledTaskCloseAction scheduledTaskCloseAction = new ScheduledTaskCloseAction(thisActivity);
                composer.updateRememberedValue(scheduledTaskCloseAction);
                rememberedValue16 = scheduledTaskCloseAction;
            }
            Function0 thunkCallback6 = (Function0) rememberedValue16;
            boolean changedInstance17 = composer.changedInstance(thisActivity);
            Object rememberedValue17 = composer.rememberedValue();
            if (changedInstance17 || rememberedValue17 == Composer.Companion.getEmpty()) {
                final ScheduledTaskDismissAction scheduledTaskDismissAction = new ScheduledTaskDismissAction(thisActivity);
                composer.updateRememberedValue(scheduledTaskDismissAction);
                rememberedValue17 = scheduledTaskDismissAction;
            }
            Function0 thunkCallback7 = (Function0) rememberedValue17;
            boolean changedInstance18 = composer.changedInstance(thisActivity);
            Object rememberedValue18 = composer.rememberedValue();
            if (changedInstance18 || rememberedValue18 == Composer.Companion.getEmpty()) {
                // The title listener is the last callback and is passed as a Function1 straight
                // from its slot.
                final ScheduledTaskTitleListener scheduledTaskTitleListener = new ScheduledTaskTitleListener(thisActivity);
                composer.updateRememberedValue(scheduledTaskTitleListener);
                rememberedValue18 = scheduledTaskTitleListener;
            }
            // Arguments are matched by position. They are the state, then five no-argument actions
            // (scan session, retry, save, delete, reschedule), then the seven setters in the order
            // above, then close, dismiss and the title listener, and last the composer and a fixed
            // flag int. Several neighbours share a type, so a reorder would still compile and wire
            // the wrong handler.
            ScheduledTaskComposables.ScheduledTaskDetail(scheduledTaskDetailUiState, thunkCallback, thunkCallback2, thunkCallback3, thunkCallback4, thunkCallback5, singleParamCallback, singleParamCallback2, singleParamCallback3, singleParamCallback4, singleParamCallback5, singleParamCallback6, singleParamCallback7, thunkCallback6, thunkCallback7, (Function1) rememberedValue18, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
