/*
 * Handles a tap on a calendar event by opening an editor for it. If the event's account type is
 * one of the three listed providers and it has a non-blank raw id, it starts the in-app editor
 * activity with the id, provider, calendar, start date and a preview bundle of the event's fields,
 * then hides the sheet. Otherwise, if the event is a system event, is editable and calendar
 * permission is held, it marks the dismiss state and launches a coroutine that opens the system
 * calendar entry. In every other case nothing happens, and invoke returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;

import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity;
import com.lorleto.prirelia.common.ui.todo.OpenCalendarEventEditor;

import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class CalendarEventLauncher implements Function0 {
	public final CalendarEvent event;
	public final Context context;
	/**
	 * Its visibility flag is cleared once the in-app editor is started, and it is also handed to
	 * the system-editor job.
	 */
	public final EventSheetState resultState;
	/**
	 * Supplies the id captured just before the system-editor job is launched.
	 */
	public final EventSheetState dataSource;
	public final CoroutineScope scope;
	/**
	 * Set to true before the system-editor coroutine starts; the same state object is passed into
	 * that job.
	 */
	public final MutableState dismissState;

	public CalendarEventLauncher(CalendarEvent event, Context context, EventSheetState resultState, EventSheetState dataSource, CoroutineScope scope, MutableState dismissState) {
		this.event = event;
		this.context = context;
		this.resultState = resultState;
		this.dataSource = dataSource;
		this.scope = scope;
		this.dismissState = dismissState;
	}

	@Override
	public final Object invoke() {
		// The set is rebuilt on each invoke, and membership is an exact, case-sensitive match on
		// the account type string.
		Set managedProviders = kotlin.collections.SetsKt.setOf(new String[]{"prirelia", "google", "outlook"});
		CalendarEvent event = this.event;
		String provider = event.getAccountType();
		String eventId = event.getRawEventId();

		// A null or whitespace-only raw id sends even a listed provider's event on to the
		// system-editor check.
		if (managedProviders.contains(provider) && eventId != null && !StringsKt.isBlank(eventId)) {
			// Open the in-app editor.
			int noId = CalendarEditorActivity.NO_ID;
			Intent intent = new Intent(this.context, CalendarEditorActivity.class);
			intent.putExtra("app_event_id", eventId);
			intent.putExtra("event_provider", event.getAccountType());
			intent.putExtra("event_calendar_id", event.getRawCalendarId());
			// The start date travels as its toString text, so the receiving activity has to parse
			// that same format.
			intent.putExtra("event_date", CalendarEvent.getSystemStartDate(event).toString());
			Bundle preview = new Bundle();
			preview.putString("title", event.getTitle());
			preview.putString("location", event.getLocation());
			preview.putString("description", event.getDescription());
			preview.putString("calendar_name", event.getCalendarName());
			// The colour is narrowed to int by an explicit cast before it is stored.
			preview.putInt("calendar_color", (int) event.getCalendarColor());
			preview.putString("source_key", event.getSourceKey());
			preview.putString("occurrence_key", event.getOccurrenceKey());
			preview.putString("source_account", event.getSourceAccount());
			preview.putLong("start", event.getStart());
			preview.putLong("end", event.getEnd());
			preview.putBoolean("all_day", event.getAllDay());
			preview.putBoolean("all_day_utc", event.getAllDayUtc());
			preview.putString("start_date", event.getAllDayStartDate());
			preview.putString("end_date", event.getAllDayEndDate());
			Number reminderMinutes = event.getReminderMinutes();

			// The reminder key is left out entirely when no reminder is set, so its absence, not a
			// sentinel value, means no reminder.
			if (reminderMinutes != null) {
				preview.putInt("reminder", reminderMinutes.intValue());
			}

			preview.putString("recurrence", event.getRecurrenceFrequency());
			preview.putString("recurrence_until", event.getRecurrenceUntilDate());
			preview.putString("recurrence_rule", event.getRecurrenceRule());
			Unit unit = Unit.INSTANCE;
			intent.putExtra("event_preview", preview);
			this.context.startActivity(intent);
			// The sheet is hidden only after the activity start has been requested.
			this.resultState.isVisible().setValue(Boolean.FALSE);
		} else if (event.isSystem() && event.isEditable() && CalendarRepositoryKt.hasCalendarPermission(this.context)) {
			// Open the system calendar editor for this event.
			long eventId_;
			Long parsedEventId;

			// The raw id is preferred when it parses as a base-10 long, so "4821" gives 4821. A
			// null or non-numeric raw id falls back to the event's numeric id.
			if (eventId != null && (parsedEventId = StringsKt.toLongOrNull(eventId, 10)) != null) {
				eventId_ = parsedEventId.longValue();
			} else {
				eventId_ = event.getEventId();
			}

			// Builds the content URI for the event row by appending the chosen id as a path
			// segment.
			Uri uri = CalendarContract.Events.CONTENT_URI.buildUpon().appendPath(String.valueOf(eventId_)).build();
			// Read here, before the launch, so the job receives the value as it was when the tap
			// happened.
			long now = this.dataSource.currentEventId();
			MutableState dismissState = this.dismissState;
			dismissState.setValue(Boolean.TRUE);
			OpenCalendarEventEditor editorJob = new OpenCalendarEventEditor(event, this.resultState, this.dataSource, now, this.context, uri, dismissState);
			// The launch is asynchronous: invoke returns before the editor job runs. The job runs
			// in the scope's own context, because no extra context is added.
			BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> editorJob.invoke(continuation));
		}

		return Unit.INSTANCE;
	}
}
