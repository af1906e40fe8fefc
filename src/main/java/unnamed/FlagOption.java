/*
 * CipherEngine that holds one boolean fixed at construction.
 */
package unnamed;

public class FlagOption implements CipherEngine {

    public FlagOption(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean enabled;
}
