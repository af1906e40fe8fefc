/*
 * Checked exception for a failed AudioTrack write that carries the buffer error code, the format
 * descriptor in use and whether the failure was transient.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final Descriptor format;
    public final boolean transientFailure;
    public final int errorCode;

    public AudioWriteException(int bufferError, Descriptor descriptor, boolean transientBuffer) {
        super(IndexedStrings.concatWithIndex(bufferError, "AudioTrack write failed: "));
        this.transientFailure = transientBuffer;
        this.errorCode = bufferError;
        this.format = descriptor;
    }
}
