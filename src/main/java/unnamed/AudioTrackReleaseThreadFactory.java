/*
 * Creates a thread for each given runnable, naming every one ExoPlayer:AudioTrackReleaseThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class AudioTrackReleaseThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
  }
}
