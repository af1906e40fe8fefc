/*
 * Opens a read-only AssetFileDescriptor for a content Uri, reports AssetFileDescriptor as the
 * loaded data class, and closes the descriptor when the caller is done. The constructor passes the
 * resolver, Uri and media-store flag to ContentFileLoader. openFile chooses between the standard
 * ContentResolver call and MediaStoreApi, and it never returns null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens {@link android.content.res.AssetFileDescriptor}s for {@link android.net.Uri}s through
 * the loader's {@link android.content.ContentResolver}.
 */
public final class AssetFileDescriptorLoader extends ContentFileLoader {
  public AssetFileDescriptorLoader(
      ContentResolver resolver, Uri uri,  boolean useMediaStore) {
    super(resolver, uri, useMediaStore);
  }

  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }

  @Override
  public Object openFile(ContentResolver resolver, Uri uri)
      throws FileNotFoundException {
    AssetFileDescriptor result;
    // MediaStoreApi is used only when all four conditions hold: the flag is set, the Uri is a
    // media-store Uri, the SDK is 30 or higher and SdkVersions.current() is at least 17.
    if (!useMediaStore || !MediaUris.isMediaStoreUri(uri)
        || Build.VERSION.SDK_INT < 30
        || SdkVersions.current() < 17) {
      result = contentResolver.openAssetFileDescriptor(uri, "r");
    } else {
      result = MediaStoreApi.openFileDescriptor(contentResolver, uri);
    }
    if (result != null) {
      return result;
    }
    // A null descriptor from either path becomes a FileNotFoundException whose message includes
    // the Uri.
    throw new FileNotFoundException(Messages.describe(uri, "FileDescriptor is null for: "));
  }

  /**
   * The cast means any object other than an AssetFileDescriptor throws ClassCastException.
   */
  @Override
  public void close(Object data) throws IOException {
    ((AssetFileDescriptor) data).close();
  }
}
