/*
 * Immutable wrapper for one PayloadSource set at construction.
 */
package unnamed;

public final class ValueHolder6 {
    public final PayloadSource payloadSource;

    public ValueHolder6(PayloadSource payloadSource) {
        this.payloadSource = payloadSource;
    }
}
