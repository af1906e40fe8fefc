/*
 * Callable that returns the AssetFileDescriptor it was built with, so the descriptor can be passed
 * wherever a Callable is expected.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import java.util.concurrent.Callable;

public final class AssetDescriptorCallable implements Callable {
  public final AssetFileDescriptor descriptor;

  public AssetDescriptorCallable(AssetFileDescriptor assetfiledescriptor) {
    descriptor = assetfiledescriptor;
  }

  @Override
  public final Object call() {
    return descriptor;
  }
}
