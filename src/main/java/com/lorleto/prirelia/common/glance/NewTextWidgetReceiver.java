/*
 * Hands the Glance base receiver the single NewTextGlanceWidget held in this receiver, which the
 * base uses to render and update these app widgets.
 */
package com.lorleto.prirelia.common.glance;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import unnamed.NewTextGlanceWidget;

public final class NewTextWidgetReceiver extends GlanceAppWidgetReceiver {

    public final NewTextGlanceWidget widget = new NewTextGlanceWidget(0);

    @java.lang.Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }
}
