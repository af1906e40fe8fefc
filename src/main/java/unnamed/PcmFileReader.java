/*
 * Streams a raw PCM file to a callback in chunks while checking for coroutine cancellation. The
 * sample rate sets a unit size, and the file length must be a whole number of units. Each chunk is
 * a multiple of that unit, up to 65536 bytes. Cancellation is checked before every chunk and once
 * after the stream closes.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class PcmFileReader {
    public static final Unit readPcmChunks(File source, int sampleRate, Function1 onChunk, ContinuationImpl continuation2) {
        try {
            if (sampleRate > 0) {
                // The unit is sampleRate * 2 bytes, and buffer is the largest multiple of the unit
                // not above 65536. For example, 16000 gives a unit of 32000 and a buffer of 64000.
                // 44100 gives a unit of 88200 and a buffer of 0, so the call fails.
                int i = sampleRate * 2;
                int buffer = (65536 / i) * i;
                if (buffer <= 0 || source.length() % ((long) i) != 0) {
                    Logger2.fail("Incomplete PCM frame");
                    return null;
                }
                long j2 = (long) buffer;
                long findS = source.length();
                DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(source), 8192));
                try {
                    while (findS > 0) {
                        CoroutineJobKt.ensureActive(continuation2.getContext());
                        // Every chunk is buffer bytes except the last, which takes what remains.
                        // readFully throws EOFException if the stream ends early.
                        byte[] chunk = new byte[((int) Math.min(j2, findS))];
                        dis.readFully(chunk);
                        onChunk.invoke(chunk);
                        findS -= (long) chunk.length;
                    }
                    Unit unitValue = Unit.INSTANCE;
                } catch (Throwable e) {
                    // Close the stream while keeping the original failure
                    try {
                        // Rethrowing inside the try lets the finally block run for checked and
                        // unchecked failures alike, including cancellation raised by ensureActive.
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(dis, e);
                    }
                }
                dis.close();
                CoroutineJobKt.ensureActive(continuation2.getContext());
                return Unit.INSTANCE;
            }
            // Reached when sampleRate is 0 or less.
            Logger2.fail("Failed requirement.");
            return null;
        } catch (Throwable undeclared) {
            // Checked I/O exceptions escape without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
