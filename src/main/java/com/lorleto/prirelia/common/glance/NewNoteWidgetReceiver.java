/*
 * Wraps the Glance base receiver for the NewNoteGlance widget with diagnostics. Each incoming
 * broadcast and each update call opens an IncidentDiagnostics operation, runs the base handling,
 * and then finishes the operation as either returned or threw. The AppWidgetProvider base
 * dispatches an update broadcast to onUpdate from inside onReceive. As a result, one update yields
 * a "new_note_update" operation nested inside a "new_note_broadcast" operation.
 */
package com.lorleto.prirelia.common.glance;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import unnamed.IncidentDiagnostics;
import unnamed.NewNoteGlance;

public final class NewNoteWidgetReceiver extends GlanceAppWidgetReceiver {

    public final NewNoteGlance widget = new NewNoteGlance(0);

    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String actionType;

        // Maps the intent action to a short label for the diagnostics; a null action or any action
        // not listed here is recorded as "other".
        if (action != null) {
            switch (action) {
                case "android.appwidget.action.APPWIDGET_DELETED":
                    actionType = "deleted";
                    break;
                case "android.appwidget.action.APPWIDGET_DISABLED":
                    actionType = "disabled";
                    break;
                case "android.appwidget.action.APPWIDGET_ENABLED":
                    actionType = "enabled";
                    break;
                case "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS":
                    actionType = "options_changed";
                    break;
                case "android.appwidget.action.APPWIDGET_UPDATE":
                    actionType = "update";
                    break;
                case "android.intent.action.LOCALE_CHANGED":
                    actionType = "locale_changed";
                    break;
                default:
                    actionType = "other";
                    break;
            }
        } else {
            actionType = "other";
        }

        IncidentDiagnostics.Operation operation = IncidentDiagnostics.INSTANCE.startOperation(
                "glance",
                "new_note_broadcast",
                Collections.singletonMap("action_type", actionType)
        );

        try {
            // The base receiver does the real work, and the operation is finished only after it
            // returns, so the record spans the whole dispatch.
            super.onReceive(context, intent);
            operation.finish("dispatch_returned", Collections.emptyMap());
        } catch (Exception error) {
            operation.finish(
                    "dispatch_threw",
                    Collections.singletonMap("error_type", error.getClass().getSimpleName())
            );
            // Rethrown after recording only the exception's simple class name, so the broadcast
            // still fails as it would without the wrapper.
            throw error;
        }
    }

    @Override
    public void onUpdate(Context context,
                         AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // Records how many widget ids the system asked to update, e.g. 2 when two widgets are
        // placed.
        IncidentDiagnostics.Operation operation = IncidentDiagnostics.INSTANCE.startOperation(
                "glance",
                "new_note_update",
                Collections.singletonMap("widget_count", appWidgetIds.length)
        );

        try {
            super.onUpdate(context, appWidgetManager, appWidgetIds);
            operation.finish("scheduled", Collections.emptyMap());
        } catch (Exception error) {
            operation.finish(
                    "dispatch_threw",
                    Collections.singletonMap("error_type", error.getClass().getSimpleName())
            );
            throw error;
        }
    }
}
