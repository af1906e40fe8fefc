/*
 * Single-method contract mapping a Node to a Node, so a lambda can implement it.
 */
package unnamed;

public interface NodeTransform {
    Node transform(Node n);
}
