package unnamed;

public interface ScanEventListener extends EventListenerBase {
}
