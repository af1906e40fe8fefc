/*
 * OutputDelegate that holds a reference to another OutputDelegate, exposed as delegate.
 */
package unnamed;

public final class PrefixedStreamDelegate implements OutputDelegate {
    public final OutputDelegate delegate;

    public PrefixedStreamDelegate(OutputDelegate delegate, int length, byte[] buffer) {
        this.delegate = delegate;
    }
}
