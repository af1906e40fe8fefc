/*
 * Mutable pair of a path and a hidden flag, which start as null and false.
 */
package unnamed;

public final class PathEntry {
    public boolean hidden;
    public String path;
}
