/*
 * Adapts an InputStream source to the platform ImageDecoder. a passes the stream through fy3.b,
 * wraps the result in an ImageDecoder.Source and hands it to the shared ln3 decoder with the
 * requested size and options. b accepts every source.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class AndroidImageDecoder implements kzq {
   public final ln3 decoder = new ln3();

   @Override
   public final ezq a(
           Object source, int width, int height, xro options
   ) throws IOException {
      ImageDecoder.Source imageSource = ImageDecoder.createSource(
              fy3.b((InputStream) source)
      );
      return decoder.a(imageSource, width, height, options);
   }

   @Override
   public final boolean b(Object source, xro options) throws IOException {
      InputStream stream = (InputStream) source;
      return true;
   }
}
