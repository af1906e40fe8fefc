/*
 * Holds one SharedInstance created when the class loads and shared by every user of SHARED.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static final SharedInstance SHARED = new SharedInstance();
}
