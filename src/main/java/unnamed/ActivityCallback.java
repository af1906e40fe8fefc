/*
 * Callback contract that adds a single onReady notification to CallbackBase.
 */
package unnamed;

public interface ActivityCallback extends CallbackBase {
    void onReady();
}
