/*
 * Runnable that looks up the audio system service, stores it in the shared static
 * AudioManagerHolder field, then notifies the callback.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagerInitTask implements Runnable {
    public final Context context;
    public final AudioInitCallback callback;
    
    public AudioManagerInitTask(Context context, AudioInitCallback callback) {
        this.context = context;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
        // The callback runs after the store, so it can already read the holder.
        callback.onInitialized();
    }
    
}
