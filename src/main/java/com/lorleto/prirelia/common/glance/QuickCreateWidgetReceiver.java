/*
 * Cleans up after deleted quick-create widgets. It drops their in-memory sessions, clears their
 * stored tag bindings and bumps the refresh generation, all before the Glance base handles the
 * deletion.
 */
package com.lorleto.prirelia.common.glance;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import unnamed.QuickCreateWidget;
import unnamed.QuickOpenBindingStore;
import unnamed.SessionRegistry;
import unnamed.WidgetRefreshKt;
import unnamed.WidgetSession;

public final class QuickCreateWidgetReceiver extends GlanceAppWidgetReceiver {

    public final QuickCreateWidget widget = new QuickCreateWidget();

    @java.lang.Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }

    @java.lang.Override
    public void onDeleted(android.content.Context context, int[] appWidgetIds) {
        android.content.Context appContext = context.getApplicationContext();
        java.util.concurrent.ConcurrentHashMap<Integer, WidgetSession> sessions = SessionRegistry.registry;
        for (int id : appWidgetIds) {
            sessions.remove(id);
        }
        // Uses the same preferences file and lock as QuickOpenWidgetReceiver, so edits to the
        // bindings from both receivers are serialized on that lock and committed synchronously
        // before it is released.
        android.content.SharedPreferences prefs = appContext.getSharedPreferences("quick_open_widget_tag_bindings", 0);
        synchronized (QuickOpenBindingStore.lock) {
            android.content.SharedPreferences.Editor editor = prefs.edit();
            for (int appWidgetId : appWidgetIds) {
                QuickOpenBindingStore.clearKeys(editor, appWidgetId);
            }
            editor.commit();
        }
        // Runs even for an empty id array, and only after the bindings are gone.
        WidgetRefreshKt.bumpGeneration();
        super.onDeleted(context, appWidgetIds);
    }
}
