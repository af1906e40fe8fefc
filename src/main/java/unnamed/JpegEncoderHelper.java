/*
 * Converts a captured image packet into a ProcessedImage holding JPEG bytes. encode picks a path
 * by the image format (35 goes to processYuv, 256 or 4101 to processJpeg, anything else throws)
 * and, in a finally block, closes the underlying image whether processing succeeded or failed.
 * processYuv compresses the cropped image and rebuilds Exif and geometry for the crop; processJpeg
 * copies the existing bytes, trimming them when a quirk is present, and keeps the packet's own
 * metadata. The only state is the ExifHelper built from the ImageInfo, whose quirk field decides
 * whether trimming happens.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class JpegEncoderHelper {
    /**
     * Built once per helper; processJpeg reads only its quirk field.
     */
    public final ExifHelper delegate;

    public JpegEncoderHelper(ImageInfo imageInfo) {
        delegate = new ExifHelper(imageInfo);
    }

    /**
     * Shape of the input encode accepts; encode additionally casts it to JpegPacketInput, so any
     * other subclass fails with ClassCastException.
     */
    public static abstract class ImageSource {
        public abstract int getFormat();

        public abstract ProcessedImage getProxy();
    }

    /**
     * Returns Object so it can serve as a generic processing step; the image is closed in finally,
     * so it must not be used after this returns or throws.
     */
    public final Object encode(Object input) throws EncodingException {
        ProcessedImage result;
        ImageSource source = (ImageSource) input;
        try {
            int format = source.getProxy().getFormat();
            if (format == 35) {
                result = processYuv((JpegPacketInput) source);
            } else if (format == 256 || format == 4101) {
                result = processJpeg((JpegPacketInput) source, format);
            } else {
                // Unsupported formats are rejected, and the finally block still closes the image
                // before the exception leaves.
                throw new IllegalArgumentException("Unexpected format: " + format);
            }
            return result;
        } finally {
            ((androidx.camera.core.d) source.getProxy().getImage()).close();
        }
    }

    /**
     * Compresses only the crop region at the requested quality and rotation, then describes the
     * result in crop-local coordinates.
     */
    public static ProcessedImage processYuv(JpegPacketInput input) throws EncodingException {
        ProcessedImage proxy = input.packet;
        androidx.camera.core.d image = (androidx.camera.core.d) proxy.getImage();
        Rect srcCropRect = proxy.getCropRect();
        byte[] jpegBytes;
        try {
            // Encoder failures are wrapped so callers only ever see EncodingException from this
            // path.
            jpegBytes = JpegEncoder.encode(image, srcCropRect, input.jpegQuality,
                    proxy.getRotationDegrees());
        } catch (JpegEncoder.EncodeException exception) {
            throw new EncodingException("Failed to encode the image to JPEG.",
                    exception);
        }
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(jpegBytes);
            // Exif is parsed back from the freshly encoded bytes, not taken from the packet.
            ExifData exifData = new ExifData(new ExifStream(inputStream));

            // Output size equals the crop size: a crop (100,50)-(740,530) gives 640x480 and a crop
            // rect of (0,0,640,480).
            Size size = new Size(srcCropRect.width(),
                    srcCropRect.height());
            Rect rect = new Rect(0, 0, srcCropRect.width(),
                    srcCropRect.height());
            int rotationDegrees = proxy.getRotationDegrees();
            Matrix matrix = proxy.getSensorToBufferTransform();
            RectF normalizedRect = TransformUtils.NORMALIZED_RECT;
            // The copy keeps postTranslate from changing the packet's own matrix.
            Matrix sensorToBufferTransform = new Matrix(matrix);
            // Moves the transform by the crop origin so sensor points map into the cropped buffer;
            // with the crop above, points shift by (-100,-50).
            sensorToBufferTransform.postTranslate(-srcCropRect.left, -srcCropRect.top);
            ImageMetadata imageMetadata = proxy.getMetadata();
            // Format is 256 here even though the input was format 35, since the bytes are now
            // JPEG.
            return new ProcessedImage(jpegBytes, exifData, 256, size, rect,
                    rotationDegrees, sensorToBufferTransform, imageMetadata);
        } catch (IOException exception) {
            throw new EncodingException(
                    "Failed to extract Exif from YUV-generated JPEG", exception);
        }
    }

    /**
     * Copies the first plane's buffer into a byte array, trimming it when the quirk is present,
     * and passes all other packet metadata through.
     */
    public final ProcessedImage processJpeg(JpegPacketInput input, int format) {
        ProcessedImage proxy = input.packet;
        androidx.camera.core.d image = (androidx.camera.core.d) proxy.getImage();
        IncorrectJpegMetadataQuirk quirk = delegate.quirk;
        byte[] jpegBytes;
        // Without the quirk the full copied bytes are used as they are.
        if (quirk == null) {
            ByteBuffer buffer = image.d1()[0].j();
            jpegBytes = new byte[buffer.capacity()];
            // rewind resets the position to 0 so get reads from the start even if the buffer was
            // read before.
            buffer.rewind();
            buffer.get(jpegBytes);
        } else {
            ByteBuffer buffer = image.d1()[0].j();
            int capacity = buffer.capacity();
            jpegBytes = new byte[capacity];
            buffer.rewind();
            buffer.get(jpegBytes);
            // Walk the marker segments; if the start-of-scan marker is not reached,
            // crop the data to the next start-of-image marker.
            int soiIndex = 0;
            // Starts at 2 to step over the start-of-image marker at offset 0.
            int i = 2;
            while (true) {
                // i + 4 <= capacity guarantees the marker byte and both length bytes are readable;
                // -1 is the 0xFF marker prefix.
                if (i + 4 <= capacity && jpegBytes[i] == -1) {
                    // On start-of-scan soiIndex stays 0, so the copy below only cuts the array at
                    // the buffer limit.
                    if (jpegBytes[i + 1] != -38) {
                        // Segment length is a big-endian 16-bit value that excludes the two marker
                        // bytes, hence + 2; bytes FF E1 00 10 at i = 2 move i to 2 + 16 + 2 = 20.
                        i += ((jpegBytes[i + 2] & 255) << 8 | jpegBytes[i + 3] & 255) + 2;
                        continue;
                    }
                } else {
                    // The search also starts at 2, so the leading marker at offset 0 is never
                    // matched again.
                    int j = 2;
                    while (true) {
                        int next = j + 1;
                        if (next >= capacity) {
                            // With no later start-of-image the loop ends without copying, keeping
                            // the full capacity-sized array.
                            soiIndex = -1;
                            break;
                        }
                        if (jpegBytes[j] == -1 && jpegBytes[next] == -40) {
                            soiIndex = j;
                            break;
                        }
                        j = next;
                    }
                    if (soiIndex == -1) {
                        break;
                    }
                }
                // The end index is limit, not capacity, so any bytes past the buffer's valid data
                // are dropped.
                jpegBytes = Arrays.copyOfRange(jpegBytes, soiIndex, buffer.limit());
                break;
            }
        }
        // JPEG input keeps the packet's own Exif; a null value throws NullPointerException here.
        ExifData exifData = proxy.getExif();
        Objects.requireNonNull(exifData);

        Size size = proxy.getSize();
        Rect srcCropRect = proxy.getCropRect();
        int rotationDegrees = proxy.getRotationDegrees();
        Matrix sensorToBufferTransform = proxy.getSensorToBufferTransform();
        ImageMetadata imageMetadata = proxy.getMetadata();
        // Size, crop, rotation, transform and the input format are passed through unchanged.
        return new ProcessedImage(jpegBytes, exifData, format, size, srcCropRect,
                rotationDegrees, sensorToBufferTransform, imageMetadata);
    }
}
