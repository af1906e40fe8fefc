/*
 * Factory interface whose single method supplies a LazyMessage.
 */
package unnamed;

public interface StateProvider {
   LazyMessage create();
}
