/*
 * Animation spec that builds an inner spec from a damping ratio and a stiffness, adding the
 * visibility threshold when one is given. Every calculation is forwarded to an e6y wrapper around
 * that inner spec.
 */
package unnamed;

public final class VectorizedAnimationSpecAdapter<V extends xt0> implements d6y<V> {
   public final e6y<V> delegate;

   public VectorizedAnimationSpecAdapter(float dampingRatio, float stiffness, V visibilityThreshold) {
      int[] table = b6y.a;
      // A null threshold picks a6y, which gets only the two floats; otherwise z5y also receives
      // the threshold.
      zt0 spec = visibilityThreshold != null ? new z5y(dampingRatio, stiffness, visibilityThreshold) : new a6y(dampingRatio, stiffness);
      this.delegate = new e6y<>(spec);
   }

   @Override
   public final boolean a() {
      this.delegate.getClass();
      return false;
   }

   /**
    * This method and the three after it pass their arguments through unchanged and return the
    * delegate's result.
    */
   @Override
   public final long b(V initialValue, V targetValue, V initialVelocity) {
      return this.delegate.b(initialValue, targetValue, initialVelocity);
   }

   @Override
   public final V c(long playTimeNanos, V initialValue, V targetValue, V initialVelocity) {
      return this.delegate.c(playTimeNanos, initialValue, targetValue, initialVelocity);
   }

   @Override
   public final V d(V initialValue, V targetValue, V initialVelocity) {
      return this.delegate.d(initialValue, targetValue, initialVelocity);
   }

   @Override
   public final V e(long playTimeNanos, V initialValue, V targetValue, V initialVelocity) {
      return this.delegate.e(playTimeNanos, initialValue, targetValue, initialVelocity);
   }
}
