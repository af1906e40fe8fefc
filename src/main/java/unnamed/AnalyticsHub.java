/*
 * Hub that registers an AnalyticsEventForwarder bound to itself with the measurement SDK, and
 * holds an event sink and a listener set.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class AnalyticsHub {
	public final EventSink eventSink;
	public final HashSet listeners;

	public AnalyticsHub(AppMeasurementSdk appMeasurementSdk, EventSink eventSink) {
		this.eventSink = eventSink;
		appMeasurementSdk.a(new AnalyticsEventForwarder(this));
		this.listeners = new HashSet();
	}
}
