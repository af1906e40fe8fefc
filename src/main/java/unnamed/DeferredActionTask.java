/*
 * One Function0 class holding two unrelated actions chosen by kind; first, second and third change
 * type with kind, so callers must pass the objects in the order each branch casts them. Kind 0
 * clears a boolean state and opens the audio-note screen for the selected event; every other kind
 * restarts an intro load if the model is marked loading and then runs a callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredActionTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredActionTask(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                MutableState mutableState = (MutableState) obj3;
                ActionCallback actionCallback = (ActionCallback) obj2;
                Context context = (Context) obj;
                // The flag is cleared before the event checks, so it ends false even when no event
                // is selected or its key cannot be resolved.
                mutableState.setValue(Boolean.FALSE);
                CalendarEvent calendarEvent = (CalendarEvent) actionCallback.selectedEvent.getValue();
                if (calendarEvent != null) {
                    String eventKey = AccountEventHelper.resolveProviderKey(calendarEvent);
                    // With no provider key the method returns early, leaving visible unchanged and
                    // starting no activity.
                    if (eventKey == null) {
                        return Unit.INSTANCE;
                    }
                    actionCallback.visible.setValue(Boolean.FALSE);
                    // The extras carry the resolved key and the event title under the names
                    // eventId and eventTitle.
                    Intent intent = new Intent(context, (Class<?>) AddAudioNoteActivity.class);
                    intent.putExtra("eventId", eventKey);
                    intent.putExtra("eventTitle", calendarEvent.title);
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            default:
                SettingsRingIntroViewModel settingsRingIntroViewModel = (SettingsRingIntroViewModel) obj3;
                Function0 thunkCallback = (Function0) obj2;
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                settingsRingIntroViewModel.getClass();
                Unit unitValue = Unit.INSTANCE;
                // Only when the model reports loading is the flag reset and a LoadIntroCoroutine
                // job started in the given scope; the trailing 3 is handed to startJob unchanged.
                if (settingsRingIntroViewModel.isLoading()) {
                    settingsRingIntroViewModel.setLoading(false);
                    CoroutineLauncher4.startJob(coroutineScope3, null, null, new LoadIntroCoroutine(settingsRingIntroViewModel, null), 3);
                }
                // The callback runs in both cases, after any job has been started, not after it
                // completes.
                thunkCallback.invoke();
                return unitValue;
        }
    }
}
