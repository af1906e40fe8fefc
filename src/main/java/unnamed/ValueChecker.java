/*
 * Passes five ints to IntChecker.check in order. If one check throws, the later values are not
 * checked.
 */
package unnamed;

public final class ValueChecker {
    public static void checkValues(int first, int second, int third, int fourth, int fifth) {
        IntChecker.check(first);
        IntChecker.check(second);
        IntChecker.check(third);
        IntChecker.check(fourth);
        IntChecker.check(fifth);
    }
}
