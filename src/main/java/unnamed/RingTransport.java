/*
 * Contract for ring connections: start, isRunning and close for lifecycle, a listener setter, and
 * connect.
 */
package unnamed;

import java.util.List;

public interface RingTransport {

    RingConnection connect(ConnectionRequest connectionRequest, List list, ConnectionOptions connectionOptions);

    void setListener(TransportListener listener);

    boolean isRunning();

    void close();

    void start();
}
