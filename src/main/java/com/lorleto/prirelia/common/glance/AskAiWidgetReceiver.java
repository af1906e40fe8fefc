/*
 * Hands the Glance base receiver the single AskAiGlanceWidget held in this receiver, which the
 * base uses to render and update these app widgets.
 */
package com.lorleto.prirelia.common.glance;

import unnamed.AskAiGlanceWidget;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class AskAiWidgetReceiver extends GlanceAppWidgetReceiver {

    public final AskAiGlanceWidget widget = new AskAiGlanceWidget(0);

    @java.lang.Override
    public GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }
}
