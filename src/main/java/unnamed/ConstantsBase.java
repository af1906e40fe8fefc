/*
 * Abstract base joining ConstantsParent and ConstantsInterface, with a NONE constant of 0.
 */
package unnamed;

public abstract class ConstantsBase extends ConstantsParent implements ConstantsInterface {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
