/*
 * A NodeElement that also exposes a NodeProvider.
 */
package unnamed;

public interface Configurable extends NodeElement {

    NodeProvider getNodeProvider();
}
