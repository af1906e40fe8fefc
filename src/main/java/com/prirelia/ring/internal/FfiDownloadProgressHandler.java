package com.prirelia.ring.internal;

/**
 * Callback that receives each download progress update as an FfiDownloadProgress.
 */
public interface FfiDownloadProgressHandler {
  Companion COMPANION = Companion.INSTANCE;

  void onProgress(FfiDownloadProgress update);

  final class Companion {
    static final Companion INSTANCE = new Companion();
    private Companion() { }
  }
}
