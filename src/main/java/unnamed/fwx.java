/*
 * Interface extending jje that adds one method, G0, which takes no arguments and returns nothing.
 */
package unnamed;

public interface fwx extends jje {
    void G0();
}
