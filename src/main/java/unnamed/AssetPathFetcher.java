package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements CancellableCall<T> {
  public final String assetPath;
  public final AssetManager assetManager;
  public T data;

  /**
   * @param assetManager The {@link AssetManager} to read the asset from.
   * @param assetPath    The path to the asset in the {@link AssetManager}.
   */
  public AssetPathFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  /**
   * Opens data from an {@link AssetManager} using the given {@code assetPath}.
   */
  public abstract T openData(AssetManager assetManager, String assetPath) throws IOException;

  /**
   * Closes the data.
   */
  public abstract void close(T data) throws IOException;

  @Override
  public final void enqueue(Priority priority, Callback2<? super T> callback) {
    try {
      data = openData(assetManager, assetPath);
      callback.onSuccess(data);
    } catch (IOException e) {
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      callback.onFailure(e);
    }
  }

  @Override
  public final void start() {
    if (data == null) return;
      try {
        close(data);
      } catch (IOException ioException) {
        // Do nothing.
      }
  }

  @Override
  public final void cancel() {
    // Do nothing.
  }

  @Override
  public final FetchSource getRequest() {
    return FetchSource.LOCAL;
  }
}
