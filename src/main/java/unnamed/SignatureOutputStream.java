/*
 * Adapts a java.security.Signature to an OutputStream, so bytes written through any write overload
 * are passed to signature.update for signing or verification. A SignatureException is not
 * rethrown; its message goes to Cancellations.report. The signature field must be assigned before
 * the first write, or the update call dereferences null.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

public final class SignatureOutputStream extends OutputStream {
    public Signature signature;

    @Override
    public final void write(byte[] bytes) throws IOException {
        try {
            this.signature.update(bytes);
        } catch (SignatureException e) {
            Cancellations.report(e.getMessage());
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        try {
            this.signature.update(bytes, offset, length);
        } catch (SignatureException e) {
            Cancellations.report(e.getMessage());
        }
    }

    @Override
    public final void write(int value) throws IOException {
        try {
            // Only the low 8 bits are used; for example, 0x1FF updates with the byte 0xFF.
            this.signature.update((byte) value);
        } catch (SignatureException e) {
            Cancellations.report(e.getMessage());
        }
    }
}
