/*
 * Mutable holder for one string field, null until code assigns it.
 */
package unnamed;

public final class LabelHolder {

    public String text;

}
