/*
 * Sends the next queued package a broadcast with the action
 * com.google.android.gms.measurement.TRIGGERS_AVAILABLE, addressed to that package only. The
 * runtime's queue q gives up one entry per run.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public final class TriggerUriTask extends bp10 {
	public final d640 runtime;

	public TriggerUriTask(
			final d640 runtime,
			final y730 taskScheduler
	) {
		super(
				taskScheduler
		);
		this.runtime = runtime;
	}

	@Override
	public final void a() {
		final d640 measurementRuntime;
		(measurementRuntime = this.runtime).c().g();
		final String s;
		// When the queue is empty, pollFirst returns null, so nothing is sent, but H still runs.
		if ((s = (String) measurementRuntime.q.pollFirst()) != null) {
			measurementRuntime.f().getClass();
			measurementRuntime.I = SystemClock.elapsedRealtime();
			measurementRuntime.b().n.b(
					s,
					"Sending trigger URI notification to app"
			);
			final Intent intent = new Intent();
			intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
			intent.setPackage(s);
			final Context context = measurementRuntime.l.a_4;
			// Below API 34 a plain sendBroadcast is used; from 34 on, the intent goes through
			// sz20.a with a bundle built from BroadcastOptions.makeBasic.
			if (Build.VERSION.SDK_INT < 34) {
				context.sendBroadcast(intent);
			}
			else {
				sz20.a(
						context,
						qz20.a(BroadcastOptions.makeBasic()).toBundle(),
						intent
				);
			}
		}
		measurementRuntime.H();
	}
}
