/*
 * Runs text detection on a native detector and logs every attempt, whether it succeeds or fails. d
 * holds this instance's lock while it times the native call, logs the outcome and rethrows
 * failures. b and c call zzb and zzc under the same lock, and c also resets modelLoadPending.
 * logEvent hands the outcome to eventLogger directly, again through a task on tr20.INSTANCE, and
 * to metricsLogger, gated by its last-failure time.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class OnDeviceTextDetector extends c0l {
    /**
     * Static, so one value is shared by every instance. It is logged before d clears it, so the
     * first success after c still reports true.
     */
    public static boolean modelLoadPending = true;
    public static final xyi DEFAULT_CONFIG = xyi.b;
    public static final v2w DEFAULT_DELEGATE = new v2w();
    public final rp40 eventLogger;
    public final oo30 nativeDetector;
    public final yp40 metricsLogger;
    public final lnw options;

    public OnDeviceTextDetector(rp40 eventLogger, oo30 nativeDetector, lnw options) {
        // Options kinds 8 and 7 each get their own new v2w; every other kind shares
        // DEFAULT_DELEGATE.
        super(options.h() == 8 ? new v2w() : options.h() == 7 ? new v2w() : DEFAULT_DELEGATE);
        this.eventLogger = eventLogger;
        this.nativeDetector = nativeDetector;
        Context context = cxl.c().b();
        this.metricsLogger = new yp40(context);
        this.options = options;
    }

    /**
     * b, c and d all lock this instance, so zzb and zzc never overlap a detection running on the
     * same object.
     */
    @Override
    public final synchronized void b() throws dxl {
        this.nativeDetector.zzb();
    }

    @Override
    public final synchronized void c() {
        modelLoadPending = true;
        this.nativeDetector.zzc();
    }

    @Override
    public final Object d(e0l task) throws dxl {
        jaw result;
        i5j input = (i5j) task;
        synchronized (this) {
            // Taken inside the lock, so the logged duration leaves out any time spent waiting for
            // it.
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            try {
                result = this.nativeDetector.a(input);
                logEvent(l340.NO_ERROR, jElapsedRealtime, input);
                modelLoadPending = false;
            } catch (dxl e) {
                // Error code 14 is logged as MODEL_NOT_DOWNLOADED and anything else as
                // UNKNOWN_ERROR. The exception is rethrown and modelLoadPending is left unchanged.
                logEvent(e.a == 14 ? l340.MODEL_NOT_DOWNLOADED : l340.UNKNOWN_ERROR, jElapsedRealtime, input);
                throw e;
            }
        }
        return result;
    }

    public final void logEvent(l340 errorCode, long startTime, i5j input) {
        // elapsedRealtime is monotonic. startMillis below rebuilds a wall-clock start by
        // subtracting the duration from currentTimeMillis.
        long duration = SystemClock.elapsedRealtime() - startTime;
        g940 eventFactory = new g940(this, duration, errorCode, input);
        this.eventLogger.b(eventFactory, q340.ON_DEVICE_TEXT_DETECT);
        pc20 eventBuilder = new pc20();
        eventBuilder.a = errorCode;
        eventBuilder.b = modelLoadPending;
        jh40 optionsBuilder = new jh40();
        optionsBuilder.a = wrk.a(this.options.h());
        eventBuilder.c = new th40(optionsBuilder);
        zc20 eventData = new zc20(eventBuilder);
        hd40 callback = new hd40(this);
        q340 unknownEvent = q340.UNKNOWN_EVENT;
        tr20.INSTANCE.execute(new lp40(this.eventLogger, eventData, duration, callback));
        long jCurrentTimeMillis = System.currentTimeMillis();
        long startMillis = jCurrentTimeMillis - duration;
        yp40 metricsLogger = this.metricsLogger;
        int optionsCode = this.options.c();
        int errorValue = errorCode.a;
        // Example: with a failure recorded at elapsedRealtime 1,000,000 ms, no record is sent
        // until elapsedRealtime exceeds 2,800,000 ms.
        synchronized (metricsLogger) {
            AtomicLong lastFailure = metricsLogger.b;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Logs only when no failure is recorded or the last one is over 30 minutes old
            if (lastFailure.get() == -1L || elapsedRealtime - metricsLogger.b.get() > 1800000L) {
                metricsLogger.a_4.c(new g3w(0,
                        Arrays.asList(new cwl[]{new cwl(optionsCode, errorValue, 0, startMillis, jCurrentTimeMillis, null, null, 0, -1)})))
                        .addOnFailureListener(new wp40(metricsLogger, elapsedRealtime));
                return;
            }
        }
    }
}
