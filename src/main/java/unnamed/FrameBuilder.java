/*
 * Builds a log event describing one scanned frame. It fills a session record from the timestamp
 * and metadata, adds the scanner's format filter and both plane descriptions, then maps the
 * frame's format code to a format kind paired with the frame size. Everything is wrapped in a scan
 * event tagged with the scanner type. Static scanner state and the scanner's model readiness are
 * read when build runs, not when the builder is made.
 */
package unnamed;

public final class FrameBuilder implements EventFactory {
    public final BarcodeScanner source;
    public final long timestamp;
    public final FrameMetadata metadata;
    public final PlaneData planeY;
    public final PlaneData planeUV;
    public final FrameImage buffer;

    public FrameBuilder(BarcodeScanner source, long timestamp, FrameMetadata metadata, PlaneData planeY, PlaneData planeUV, FrameImage buffer) {
        this.source = source;
        this.timestamp = timestamp;
        this.metadata = metadata;
        this.planeY = planeY;
        this.planeUV = planeUV;
        this.buffer = buffer;
    }

    @Override
    public final LogEvent build() {
        ImageInfoBuilder frameBuilder = new ImageInfoBuilder();

        SessionOptions sessionOptions = new SessionOptions();
        // Masking clears the sign bit, so the start time is never negative; for example, -1
        // becomes 9223372036854775807.
        sessionOptions.startTime = timestamp & Long.MAX_VALUE;
        sessionOptions.kind = metadata;
        // Read from the static first-run flag at build time.
        sessionOptions.enabled = BarcodeScanner.sFirstRun;
        Boolean bool = Boolean.TRUE;
        sessionOptions.pinned = bool;
        sessionOptions.visible = bool;
        frameBuilder.sessionInfo = new SessionInfo(sessionOptions);

        BarcodeScanner healthScan = this.source;
        frameBuilder.formatFilter = BarcodeConstants.createFormatFilter(healthScan.options);

        frameBuilder.planeY = this.planeY.toInfo();
        frameBuilder.planeUV = this.planeUV.toInfo();

        ImageFormatKind imageFormat;

        FrameImage image = this.buffer;
        int bufferType = image.format;
        ScannerDefaults defaultFrameBuilder = BarcodeScanner.defaultOptions;

        // The scanner's shared default options must be set before build, or building throws a
        // NullPointerException.
        if (defaultFrameBuilder == null) {
            throw null;
        }
        int hash = ImageSizes.sizeOf(image);

        // Maps the raw image format code to the reported format kind.
        if (bufferType == -1) {
            // -1 is mapped to BITMAP, and any code not listed below reports UNKNOWN_FORMAT.
            imageFormat = ImageFormatKind.BITMAP;
        } else {
            switch (bufferType) {
                case 16:
                    imageFormat = ImageFormatKind.NV16;
                    break;
                case 17:
                    imageFormat = ImageFormatKind.NV21;
                    break;
                case 35:
                    imageFormat = ImageFormatKind.YUV_420_888;
                    break;
                case 842094169:
                    imageFormat = ImageFormatKind.YV12;
                    break;
                default:
                    imageFormat = ImageFormatKind.UNKNOWN_FORMAT;
                    break;
            }
        }

        TypedValueHolder2 typedValueHolder2 = new TypedValueHolder2();
        typedValueHolder2.value = imageFormat;
        // The size is masked to a non-negative int, so a size of -1 would be stored as 2147483647.
        typedValueHolder2.index = hash & Integer.MAX_VALUE;
        frameBuilder.imageInfo = new ImageInfo(typedValueHolder2);

        ScanEventBuilder barcodeScanningOptions = new ScanEventBuilder();
        // A ready model reports the thick scanner type; otherwise the thin type is used.
        barcodeScanningOptions.scannerType = healthScan.modelReady ? ScannerType.TYPE_THICK : ScannerType.TYPE_THIN;
        barcodeScanningOptions.content = new ConfigHolder6(frameBuilder);

        return new LogEvent(barcodeScanningOptions, 0);
    }
}
