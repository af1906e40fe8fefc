/*
 * Subclass of y710 that adds nothing and forwards its string and p810 to the super constructor.
 */
package unnamed;

public final class la10 extends y710 {
    public la10(String s, p810 p) {
        super(s, p);
    }
}
