package unnamed;

/**
 * Callback interface that hands a CallbackResult to its single onResult method.
 */
public interface ResultCallback5 {
    void onResult(CallbackResult result);
}
