/*
 * Final ApiClientHolder subtype that only forwards its ClientInfo to the superclass constructor.
 */
package unnamed;

public final class ScopedDelegate extends ApiClientHolder {

    public ScopedDelegate(ClientInfo clientInfo) {
        super(clientInfo);
    }
}
