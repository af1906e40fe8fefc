/*
 * Receiver for writes that each carry an int, a Throwable and a byte array.
 */
package unnamed;

public interface LogSink {
    void write(int i, Throwable th, byte[] bArr);
}
