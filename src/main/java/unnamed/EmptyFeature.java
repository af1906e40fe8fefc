/*
 * A MediaNetworkException subtype that adds no members and differs only by its class.
 */
package unnamed;

public final class EmptyFeature extends MediaNetworkException {
}
