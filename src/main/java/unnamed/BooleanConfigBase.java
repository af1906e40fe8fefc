/*
 * Concrete FlagOption whose constructor passes its boolean straight to the superclass.
 */
package unnamed;

public class BooleanConfigBase extends FlagOption {
    public BooleanConfigBase(boolean z) {
        super(z);
    }
}
