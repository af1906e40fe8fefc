/*
 * Callback with separate paths for a failure reason and a CallResult.
 */
package unnamed;

public interface ResultCallback<T> {
    void onError(String reason);

    void onResult(CallResult result);
}
