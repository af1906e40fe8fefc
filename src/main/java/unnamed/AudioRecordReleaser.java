/*
 * Function2 cleanup step that releases an AudioRecord. It ends the owning session only when the
 * given error is the session's expected recorder state.
 */
package unnamed;

import android.media.AudioRecord;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioRecordReleaser implements Function2 {
    public final AudioRecorder2 session;

    public AudioRecordReleaser(AudioRecorder2 session) {
        this.session = session;
    }

    public final Object invoke(Object recordArg, Object sessionArg) {
        AudioRecorder2 session = this.session;
        AudioRecord record = (AudioRecord) recordArg;
        ErrorEvent error = (ErrorEvent) sessionArg;
        try {
            if (record != null) {
                record.release();
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Uses identity comparison, and runs even when release throws.
            if (error != null && error == session.state.expectedRecorderState) {
                session.releaseSession();
            }
        }
        return Unit.INSTANCE;
    }
}
