/*
 * Owns the lifecycle of one AudioRecord used for voice capture. createAudioRecord builds, starts
 * and checks the recorder, returning it only once it reports the recording state, and otherwise
 * stops and releases it and returns null. releaseRecord undoes a successful create. The caller
 * owns the returned record until it hands it to releaseRecord.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import kotlin.Result;
import kotlin.Unit;

public final class AudioRecordHelper {
    public static final AudioRecordHelper INSTANCE;
    
    static {
        INSTANCE = new AudioRecordHelper();
    }
    
    /**
     * Stop and release sit in separate try blocks, so a failing stop still lets release run. A
     * null argument throws inside both blocks and is swallowed.
     */
    public final void releaseRecord(final Object o) {
        final AudioRecord audioRecord = (AudioRecord)o;
        try {
            audioRecord.stop();
            final Unit unit = Unit.INSTANCE;
        }
        catch (final Throwable t) {
        }
        try {
            audioRecord.release();
            final Unit unit2 = Unit.INSTANCE;
        }
        catch (final Throwable t2) {
        }
    }
    
    @SuppressLint({ "MissingPermission" })
    public final AudioRecord createAudioRecord() {
        // 44100 Hz, mono (16), 16-bit PCM (2)
        final int minBufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
        // Unsupported parameters yield zero or a negative error code, so no recorder is built.
        if (minBufferSize <= 0) {
            return null;
        }
        // source 7 is voice communication
        final AudioRecord audioRecord = new AudioRecord(7, 44100, 16, 2, Math.max(minBufferSize, AudioBuffers.sizeFor(1000L)));
        // State 1 is STATE_INITIALIZED; a recorder that failed to initialize is released at once
        // so its native resources are not held.
        if (audioRecord.getState() != 1) {
            audioRecord.release();
            return null;
        }
        Object started;
        try {
            audioRecord.startRecording();
            // State 3 is RECORDSTATE_RECORDING; starting can return normally without actually
            // recording.
            started = audioRecord.getRecordingState() == 3;
        }
        catch (final Throwable t) {
            started = new Result.Failure(t);
        }
        // An exception from startRecording becomes a Result.Failure and is treated like false.
        if ((Boolean) (started instanceof Result.Failure ? Boolean.FALSE : started)) {
            return audioRecord;
        }
        try {
            audioRecord.stop();
            final Unit unit = Unit.INSTANCE;
        }
        catch (final Throwable t2) {
        }
        try {
            audioRecord.release();
            final Unit unit2 = Unit.INSTANCE;
        }
        catch (final Throwable t3) {
        }
        return null;
    }
}
