/*
 * Hands the Glance base receiver the single NewRecordGlanceWidget held in this receiver, which the
 * base uses to render and update these app widgets.
 */
package com.lorleto.prirelia.common.glance;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import unnamed.NewRecordGlanceWidget;

public final class NewRecordWidgetReceiver extends GlanceAppWidgetReceiver {

    public final NewRecordGlanceWidget widget = new NewRecordGlanceWidget(0);

    @java.lang.Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }
}
