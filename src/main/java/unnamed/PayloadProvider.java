/*
 * Single-method interface that supplies a Payload each time provide is called.
 */
package unnamed;

public interface PayloadProvider {
    Payload provide();
}
