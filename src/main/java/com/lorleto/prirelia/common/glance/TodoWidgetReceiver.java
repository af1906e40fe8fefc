package com.lorleto.prirelia.common.glance;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import unnamed.IncidentDiagnostics;
import unnamed.TodoGlanceWidget;
import unnamed.TodoWidgetDataKt;

public final class TodoWidgetReceiver extends GlanceAppWidgetReceiver {

    public final TodoGlanceWidget widget = new TodoGlanceWidget();

    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context,
                                          AppWidgetManager appWidgetManager,
                                          int appWidgetId,
                                          Bundle newOptions) {
        // The version is bumped before the base handling runs, so anything the base triggers from
        // this call already sees the new version.
        TodoWidgetDataKt.bumpVersion();
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String actionType;

        if (action != null) {
            // Labels the action for the diagnostics; a null or unlisted action becomes "other",
            // and APPWIDGET_UPDATE_OPTIONS is labeled "options_changed".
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
                "todo_broadcast",
                Collections.singletonMap("action_type", actionType)
        );

        try {
            // Only a normal return is recorded as dispatch_returned; an exception is recorded with
            // its simple class name and then rethrown unchanged.
            super.onReceive(context, intent);
            operation.finish("dispatch_returned", Collections.emptyMap());
        } catch (Exception error) {
            operation.finish(
                    "dispatch_threw",
                    Collections.singletonMap("error_type", error.getClass().getSimpleName())
            );
            throw error;
        }
    }

    @Override
    public void onUpdate(Context context,
                         AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // The widget count is read from appWidgetIds before the try block, so it is recorded even
        // if the version bump or the base update throws later.
        IncidentDiagnostics.Operation operation = IncidentDiagnostics.INSTANCE.startOperation(
                "glance",
                "todo_update",
                Collections.singletonMap("widget_count", appWidgetIds.length)
        );

        try {
            // Sits inside the try, so a failure of the version bump is also recorded as
            // dispatch_threw.
            TodoWidgetDataKt.bumpVersion();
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
