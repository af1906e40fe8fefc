/*
 * On deletion, clears each removed widget's tag-binding keys from the shared preferences under
 * QuickOpenBindingStore.lock and commits synchronously. It then bumps the refresh generation and
 * defers to the Glance base receiver.
 */
package com.lorleto.prirelia.common.glance;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import unnamed.QuickOpenBindingStore;
import unnamed.QuickOpenWidget;
import unnamed.WidgetRefreshKt;

public final class QuickOpenWidgetReceiver extends GlanceAppWidgetReceiver {

    public final QuickOpenWidget widget = new QuickOpenWidget();

    @java.lang.Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }

    @java.lang.Override
    public void onDeleted(android.content.Context context, int[] appWidgetIds) {
        android.content.Context appContext = context.getApplicationContext();
        android.content.SharedPreferences prefs = appContext.getSharedPreferences("quick_open_widget_tag_bindings", 0);
        synchronized (QuickOpenBindingStore.lock) {
            android.content.SharedPreferences.Editor editor = prefs.edit();
            for (int appWidgetId : appWidgetIds) {
                QuickOpenBindingStore.clearKeys(editor, appWidgetId);
            }
            // commit, unlike apply, writes before returning, so the cleared bindings are stored
            // before bumpGeneration runs and the base deletion proceeds.
            editor.commit();
        }
        WidgetRefreshKt.bumpGeneration();
        super.onDeleted(context, appWidgetIds);
    }
}
