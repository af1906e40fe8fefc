/*
 * Callback that receives a frame's two long values, a Descriptor and its MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

public interface MediaFrameListener {
    void onFrame(long timeUs, long durationUs, Descriptor data, MediaFormat format);
}
