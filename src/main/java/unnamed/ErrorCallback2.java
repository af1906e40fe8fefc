package unnamed;

/**
 * Callback interface whose single method receives the exception from a failed operation.
 */
public interface ErrorCallback2 {
    void onError(Exception e);
}
