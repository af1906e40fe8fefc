/*
 * Accepts exactly the integers 0 through 3; negative values and values above 3 return false.
 */
package unnamed;

public final class Range0To3Check implements ks00 {

    public static final Range0To3Check INSTANCE = new Range0To3Check();

    @Override
    public final boolean a(int i) {
        switch (i) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            default:
                return false;
        }
    }
}
