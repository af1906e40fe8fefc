/*
 * Lets a Curve serve as a DoubleTransform: each transform call returns Fonts.evaluate of the held
 * curve at the given input.
 */
package unnamed;

public final class DoubleFunctionAdapter implements DoubleTransform {
    public final Curve source;
    
    public DoubleFunctionAdapter(final Curve source) {
        this.source = source;
    }
    
    @Override
    public final double transform(final double n) {
        final Curve source = this.source;
        final float[] coefficients = Fonts.coefficients;
        return Fonts.evaluate(source, n);
    }
}
