/*
 * Hands the Glance base receiver its CalendarWidget, created once per receiver instance and
 * returned on every call.
 */
package com.lorleto.prirelia.common.glance;

import unnamed.CalendarWidget;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class CalendarWidgetReceiver extends GlanceAppWidgetReceiver {

    public final CalendarWidget widget = new CalendarWidget();

    @java.lang.Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }
}
