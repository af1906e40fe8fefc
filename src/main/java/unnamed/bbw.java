/*
 * Single-method interface that maps a cbw.c entry to an hed.
 */
package unnamed;

public interface bbw {
    hed a(cbw.c entry);
}
