/*
 * Returns the name field of its argument, which must be a NamedEntry.
 */
package unnamed;

public final class NameExtractor implements StringExtractor {
    @Override
    public String extract(Object obj) {
        return ((NamedEntry) obj).name;
    }
}
