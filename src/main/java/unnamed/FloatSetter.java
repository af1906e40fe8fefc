/*
 * Captures a float and, when invoked on a layer scope, sets it as that layer's horizontal
 * translation.
 */
package unnamed;

public final class FloatSetter implements Func1 {
    public final float blurRadius;

    public FloatSetter(float f) {
        this.blurRadius = f;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerScope scope = (LayerScope) obj;
        // A null scope throws here before anything is set.
        scope.getClass();
        scope.setTranslationX(this.blurRadius);
        return UnitResult.INSTANCE;
    }
}
