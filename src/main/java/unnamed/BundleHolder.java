/*
 * Empty final implementation of BundleSource that adds no members of its own.
 */
package unnamed;

public final class BundleHolder implements BundleSource {
}
