/*
 * PDF stream filter for JPEG 2000 images, built on the JP2Android decoder and encoder. Decoding
 * creates a fresh dictionary seeded from the decode parameters and decodes the stream to a Bitmap,
 * adjusting the dictionary. It then writes the pixels as raw 8-bit RGB triples and returns the
 * holder wrapping that dictionary. Encoding reads a Bitmap from the source stream and copies its
 * JPEG 2000 bytes to the output.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.gemalto.jp2.JP2Decoder;
import com.gemalto.jp2.JP2Encoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class JpxImageCodec extends StreamFilter {
    /**
     * Besides decoding, this edits the dictionary in clientHolder2. It removes OPTIONAL_KEY unless
     * RETAIN_FLAG is set, then writes WIDTH and HEIGHT from the decoded bitmap.
     */
    public static Bitmap decodeBitmap(InputStream inputStream, ClientHolder2 clientHolder2) throws IOException {
        Bitmap bitmap;
        try {
            // Probing for the decoder class turns a missing library into an IoFailureException
            // with a readable message.
            Class.forName("com.gemalto.jp2.JP2Decoder");
            bitmap = new JP2Decoder(inputStream).decode();
            PdfDictionary dictionary = clientHolder2.client;
            if (!dictionary.isSet(PdfName.RETAIN_FLAG)) {
                dictionary.removeItem(PdfName.OPTIONAL_KEY);
            }
            dictionary.setInt(PdfName.WIDTH, bitmap.getWidth());
            dictionary.setInt(PdfName.HEIGHT, bitmap.getHeight());
            PdfName colorSpace = PdfName.COLOR_SPACE;
            if (!dictionary.items.containsKey(colorSpace)) {
                bitmap.getColorSpace();
            }
        } catch (ClassNotFoundException e) {
            throw new IoFailureException("Cannot read JPX image: JP2Android is not installed.");
        }
        return bitmap;
    }

    @Override
    public final ClientHolder2 decode2(InputStream inputStream, OutputStream outputStream, DecodeParameters parameters, int index) throws IOException {
        // Delegates to decodeImage, so both entry points produce the same output and dictionary.
        return decodeImage(inputStream, outputStream, parameters, index);
    }

    @Override
    public final ClientHolder2 decodeImage(InputStream inputStream, OutputStream outputStream, DecodeParameters parameters, int index) throws IOException {
        PdfDictionary dictionary = new PdfDictionary();
        ClientHolder2 clientHolder2 = new ClientHolder2(dictionary);
        dictionary.addAll(parameters);

        Bitmap bitmap = decodeBitmap(inputStream, clientHolder2);
        int width = bitmap.getWidth();
        // Here height holds the total pixel count, width times the bitmap height. For example, a 4
        // x 3 image gives 12, which sizes the array and bounds the loop.
        int height = width * bitmap.getHeight();
        int[] pixels = new int[height];
        // Fills the array row by row as packed ARGB ints, with the stride equal to the width.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        byte[] buffer = new byte[3072];

        // Write the pixels as packed RGB triples, flushing the buffer when it is nearly full
        int offset = 0;
        for (int pixelIndex = 0; pixelIndex < height; pixelIndex++) {
            // The buffer is flushed before a triple would reach index 3072. Since offset grows in
            // steps of 3, at offset 3069 the test 3072 >= 3072 flushes, so each chunk holds at
            // most 3069 bytes, or 1023 pixels.
            if (offset + 3 >= 3072) {
                outputStream.write(buffer, 0, offset);
                offset = 0;
            }
            int pixel = pixels[pixelIndex];
            // Alpha is dropped, and each channel is narrowed to a byte.
            buffer[offset] = (byte) Color.red(pixel);
            buffer[offset + 1] = (byte) Color.green(pixel);
            buffer[offset + 2] = (byte) Color.blue(pixel);
            offset += 3;
        }
        // Writes the last partial chunk. With zero pixels this writes zero bytes.
        outputStream.write(buffer, 0, offset);
        return clientHolder2;
    }

    @Override
    public final void encode2(EncodeInputStream source, OutputStream outputStream, EncodeParameters parameters) throws IOException {
        Bitmap decodeStream = BitmapFactory.decodeStream(source);
        byte[] encode = new JP2Encoder(decodeStream).encode();
        AppUtils.copyStream(new ByteArrayInputStream(encode), outputStream);
        // Flushing makes the encoded bytes reach the underlying stream before the method returns.
        outputStream.flush();
    }
}
