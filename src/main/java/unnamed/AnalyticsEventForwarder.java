/*
 * Receives measurement events and forwards only those whose name the hub has registered in its
 * listeners. For each such event it builds one bundle holding the event name, mapped through
 * EventNameMapper when a mapping exists, and dispatches it to the hub's event sink with code 2.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.common.collect.ImmutableSet;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
	public final AnalyticsHub eventConfig;

	public AnalyticsEventForwarder(AnalyticsHub config) {
		eventConfig = config;
	}

	@Override
	public final void onEvent(String origin, String name, Bundle params, long timestamp) {
		AnalyticsHub hub = eventConfig;
		if (hub.listeners.contains(name)) {
			Bundle bundle = new Bundle();
			ImmutableSet filter = EventFilters.defaultFilter;
			String mappedName = EventNameMapper.mapName(name, EventNames.sourceNames, EventNames.targetNames);
			String eventName = mappedName;
			// A null result from the mapper means no mapping exists, so the raw event name is sent
			// instead.
			if (mappedName == null) {
				eventName = name;
			}

			bundle.putString("events", eventName);
			hub.eventSink.dispatch(2, bundle);
		}

	}
}
