package unnamed;

import android.media.MediaFormat;

public final class NoOpOutputFormatListener implements MediaFrameListener {
   @Override
   public final void onFrame(long presentationTimeUs, long durationUs, Descriptor descriptor, MediaFormat format) {
   }
}
