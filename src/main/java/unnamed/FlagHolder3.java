/*
 * Pairs a ClipboardHost owner with two mutable flags that start as false.
 */
package unnamed;

public final class FlagHolder3 {
    public final ClipboardHost owner;
    public boolean flagB;
    public boolean flagC;

    public FlagHolder3(ClipboardHost clipboardHost) {
        this.owner = clipboardHost;
    }
}
