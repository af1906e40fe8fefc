/*
 * Single-method callback interface; dispatch takes no arguments and returns nothing.
 */
package unnamed;

public interface Notifier {

    void dispatch();

}
