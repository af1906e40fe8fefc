/*
 * Callback pair that a dialog-style caller invokes on confirm or dismiss.
 */
package unnamed;

public interface Callbacks {
    void onConfirm();

    void onDismiss();
}
