/*
 * Encodes itself by adding the algorithm, then the parameters, to a vector and wrapping it as the
 * result.
 */
package unnamed;

public final class AlgorithmSequence extends t2 {
   public p2 parameters;
   public etd algorithm;

   @Override
   public final g3 toASN1Primitive() {
      y1 vector = new y1();
      vector.a(this.algorithm);
      vector.a(this.parameters);
      return new fud(vector);
   }
}
