/*
 * Adapts the s3 held in delegate into an ASN.1 primitive through hxd.a. toASN1Primitive turns an
 * IOException into a call to CoroutineErrors.fail with the exception's message.
 */
package unnamed;

import java.io.IOException;

public final class Asn1Wrapper implements x1, v0j {
    /**
     * Public and not final, so it must be assigned before b or toASN1Primitive runs, because both
     * dereference it.
     */
    public s3 delegate;

    @Override
    public final h3 b() throws IOException {
        return hxd.a(this.delegate.c());
    }

    @Override
    public final h3 toASN1Primitive() {
        try {
            return b();
        } catch (IOException e) {
            CoroutineErrors.fail(e.getMessage());
            return null;
        }
    }
}
