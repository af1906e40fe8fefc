/*
 * Holds one shared object identifier constant, built from its dotted string form.
 */
package unnamed;

public interface IdentifierConstants {
  ObjectIdentifier IDENTIFIER = new ObjectIdentifier("1.2.250.1.223.101.256.1");
}
