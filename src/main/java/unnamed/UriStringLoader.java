/*
 * Turns string models into Uris and hands them to a Uri-based loader for the same data type. Three
 * nested factories build one such loader each, for file descriptors, asset file descriptors and
 * streams.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public final class UriStringLoader<Data> implements ModelLoader<String, Data> {
   public final ModelLoader<Uri, Data> delegate;

   public UriStringLoader(ModelLoader<Uri, Data> delegate) {
      this.delegate = delegate;
   }

   public ModelLoader.LoadData<Data> buildLoadData(String model, int width, int height, LoadOptions options) {
      Uri uri;
      // A null or empty string yields no Uri and so no load data.
      if (TextUtils.isEmpty(model)) {
         uri = null;
      } else if (model.charAt(0) == '/') {
         uri = Uri.fromFile(new File(model));
      } else {
         uri = Uri.parse(model);
         // Strings without a scheme are treated as file paths.
         if (uri.getScheme() == null) {
            // For example, "images/a.png" parses without a scheme and becomes a file Uri of that
            // path.
            uri = Uri.fromFile(new File(model));
         }
      }

      if (uri != null) {
         ModelLoader<Uri, Data> loader = this.delegate;
         // The delegate is asked first; a Uri it rejects gives null instead of a load attempt.
         if (loader.handles(uri)) {
            return loader.buildLoadData(uri, width, height, options);
         }
      }

      return null;
   }

   public boolean handles(String model) {
      // Accepts every string, so a rejection shows up only later, as null from buildLoadData.
      return true;
   }

   public static final class ParcelDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
      public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
         return new UriStringLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
      }
   }

   public static final class AssetDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
      public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
         return new UriStringLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
      }
   }

   public static final class StreamFactory implements ModelLoaderFactory<String, InputStream> {
      public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
         return new UriStringLoader<>(multiFactory.build(Uri.class, InputStream.class));
      }
   }
}
