/*
 * Abstract base that joins InterfaceStub with ScanService, passing null upward.
 */
package unnamed;

public abstract class AbstractProtoBase extends InterfaceStub implements ScanService {
    public static final int FLAGS_NONE = 0;

    protected AbstractProtoBase() {
        super(null);
    }
}
