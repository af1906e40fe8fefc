/*
 * Runs barcode detection on frames and reports telemetry for every attempt. initialize stores in
 * modelReady whether detector.load succeeded, and release and reportEvent read that flag. detect,
 * initialize and release all lock the scanner. detect feeds the frame to the frame monitor, then
 * to the detector, then calls reportEvent on success or failure. reportEvent counts the formats
 * and value types of the results, queues two logging tasks on the background executor, and sends a
 * telemetry batch through the throttler when its last logged time allows.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class BarcodeScanner extends ModelTask {

  /**
   * Whether no detection has finished since the detector was last released.
   */
  public static boolean sFirstRun = true;

  public static final ImageConverter imageConverter = ImageConverter.INSTANCE;

  /**
   * Result of detector.load in initialize, and false before it runs. It picks TYPE_THICK or
   * TYPE_THIN in the close event and one of two event codes in reportEvent.
   */
  public boolean modelReady;

  /**
   * Receives every frame before detection.
   */
  public final StreamingFrameMonitor requestTracker = new StreamingFrameMonitor();

  // Configuration for the barcode detector.
  public final ScannerOptions options;
  // The detector object associated with this barcode scanner.
  public final BarcodeDetectorDelegate detector;
  // The reporter object associated with this barcode scanner.
  public final EventLogger reporter;
  // The transport throttler object associated with this barcode scanner.
  public final VisionTransportHolder throttler;

  public BarcodeScanner(ComponentKey context, ScannerOptions options,
                        BarcodeDetectorDelegate detector,
                        EventLogger reporter) {
    Preconditions5.checkNotNull(context, "MlKitContext can not be null");
    Preconditions5.checkNotNull(options, "BarcodeScannerOptions can not be null");
    this.options = options;
    this.detector = detector;
    this.reporter = reporter;
    Context appContext = context.getApplicationContext();
    this.throttler = new VisionTransportHolder(appContext);
  }

  @Override
  public final synchronized void initialize() throws KitException {
    // Locks the same monitor as detect and release, so a detection cannot overlap loading or
    // closing.
    modelReady = detector.load();
  }

  @Override
  public final synchronized void release() {
    detector.close();
    // The flag is static, so releasing any scanner makes the next successful detection by any
    // scanner report firstRun as true.
    sFirstRun = true;
    DetectorEventBuilder eventBuilder = new DetectorEventBuilder();
    DetectorType detectorType = modelReady ? DetectorType.TYPE_THICK : DetectorType.TYPE_THIN;
    eventBuilder.detectorType = detectorType;
    OptionsBuilder optionsBuilder = new OptionsBuilder();
    optionsBuilder.formats = BarcodeConstants.getFormatFilter(options);
    eventBuilder.options = new OptionsEvent(optionsBuilder);
    EventHolder event = new EventHolder(eventBuilder, 0);
    EventType eventType = EventType.ON_DEVICE_BARCODE_CLOSE;
    String sessionId = this.reporter.currentSessionId();
    BackgroundExecutor.INSTANCE.execute(new LogEventTask(this.reporter, event, eventType, sessionId));
  }

  @Override
  public final Object detect(TaskInput input) throws KitException {
    InputFrame frame = (InputFrame) input;
    synchronized (this) {
      // Taken before the frame monitor sees the frame, so the reported latency covers that call,
      // the detection and the counting in reportEvent.
      long startTimeMs = SystemClock.elapsedRealtime();
      requestTracker.onFrameReceived(frame);
      ArrayList detectedBarcodes;
      ErrorCode errorCode;
      try {
        detectedBarcodes = detector.detect(frame);
        errorCode = ErrorCode.NO_ERROR;
      } catch (KitException e) {
        // A failed detection is still reported, with no barcodes, before the exception is
        // rethrown. Code 14 maps to MODEL_NOT_DOWNLOADED and any other code to UNKNOWN_ERROR, and
        // sFirstRun stays unchanged.
        reportEvent(
                e.code == 14
                        ? ErrorCode.MODEL_NOT_DOWNLOADED
                        : ErrorCode.UNKNOWN_ERROR,
                startTimeMs, frame, null);

        throw e;
      }
      reportEvent(errorCode, startTimeMs, frame, detectedBarcodes);
      // Cleared only after reporting, so the first successful detection still logs firstRun as
      // true.
      sFirstRun = false;
      return detectedBarcodes;
    }
  }

  public final void reportEvent(
          ErrorCode errorCode,
          long startTimeMs,
          InputFrame frame,
          List barcodes) {

    CountMap barcodeFormatCountBuilder = new CountMap();
    CountMap barcodeValueTypeCountBuilder = new CountMap();
    if (barcodes != null) {
      for (Barcode barcode : (List<Barcode>) barcodes) {
        int rawFormat = barcode.delegate.getFormat();
        // Zero and values above 4096 become -1 before the lookup; for example, 8192 gives -1. A
        // format that FORMATS lacks counts as FORMAT_UNKNOWN, and a value type missing from
        // VALUE_TYPES counts as TYPE_UNKNOWN.
        rawFormat = rawFormat <= 4096 && rawFormat != 0 ? rawFormat : -1;
        BarcodeFormatType barcodeFormat =
                (BarcodeFormatType) BarcodeConstants.FORMATS.get(rawFormat);

        barcodeFormatCountBuilder.add(
                barcodeFormat != null ? barcodeFormat : BarcodeFormatType.FORMAT_UNKNOWN);

        int valueType = barcode.delegate.getValueType();
        BarcodeValueType barcodeValueType =
                (BarcodeValueType) BarcodeConstants.VALUE_TYPES.get(valueType);
        barcodeValueTypeCountBuilder.add(
                barcodeValueType != null ? barcodeValueType : BarcodeValueType.TYPE_UNKNOWN);
      }
    }
    long endTimeMs = SystemClock.elapsedRealtime();
    long latencyMs = endTimeMs - startTimeMs;
    FrameBuilder event = new FrameBuilder(this,
            latencyMs, errorCode, barcodeFormatCountBuilder, barcodeValueTypeCountBuilder, frame
            );
    reporter.logLazy(event, EventType.ON_DEVICE_BARCODE_DETECT);

    ScanDetailsBuilder scanEventDetails = new ScanDetailsBuilder();
    scanEventDetails.errorCode = errorCode;
    scanEventDetails.firstRun = sFirstRun;
    scanEventDetails.formatFilter = BarcodeConstants.getFormatFilter(options);
    scanEventDetails.formatCounts = barcodeFormatCountBuilder.build();
    scanEventDetails.valueTypeCounts = barcodeValueTypeCountBuilder.build();

    ScanEvent scanEvent = new ScanEvent(scanEventDetails);
    ResultHolder2 finalEvent = new ResultHolder2(this);
    BackgroundExecutor.INSTANCE.execute(new AggregatedLogTask(reporter, scanEvent, latencyMs, finalEvent));

    final long currentTimeMs = System.currentTimeMillis();
    // Moves the wall-clock stamp back by the latency to when detection started. For example,
    // 1,000,500 ms minus 500 ms gives 1,000,000.
    long eventTimeMs = currentTimeMs - latencyMs;
    int eventCode = modelReady ? 24302 : 24301;
    int statusCode = errorCode.code;

    // throttle the reporting of model info so that it is only reported at most once every 30
    // minutes
    synchronized (throttler) {
      AtomicLong lastLoggedTime = throttler.lastLoggedTime;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // -1 means nothing has been logged yet. Otherwise, with the last log at 1,000,000 ms and now
      // at 2,900,000, the gap of 1,900,000 exceeds the limit, so a batch goes out; at 2,700,000
      // nothing is sent. The failure listener receives the time of this attempt.
      if (lastLoggedTime.get() == -1L || elapsedRealtime - lastLoggedTime.get() > 1800000L) {
        throttler.client.log(new TelemetryBatch(0,
                Arrays.asList(new TelemetryEvent[]{new TelemetryEvent(eventCode, statusCode, 0, eventTimeMs, currentTimeMs, null, null, 0, -1)})))
                .addOnFailureListener(new ThrottleFailureListener(throttler, elapsedRealtime));
        return;
      }
    }
  }
}
