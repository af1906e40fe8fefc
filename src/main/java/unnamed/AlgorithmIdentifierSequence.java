/*
 * Turns its algorithm and parameters fields, in that order, into a two-entry ASN.1 primitive.
 */
package unnamed;

public final class AlgorithmIdentifierSequence extends u2 {
  public w2 algorithm;

  public o3 parameters;

  @Override
  public final h3 toASN1Primitive() {
    z1 vector = new z1(2);
    vector.a(algorithm);
    vector.a(parameters);
    return new gud(vector);
  }
}
