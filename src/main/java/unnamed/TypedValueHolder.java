/*
 * Pairs a nullable Float threshold with a SettingProperty. The constructor takes a raw
 * SettingProperty, so its type arguments are not checked there.
 */
package unnamed;

public final class TypedValueHolder<T, V extends AnimationVector> {
  public final SettingProperty<T, V> animationState;
  public final Float threshold;

  public TypedValueHolder(Float threshold, SettingProperty animationState) {
    super();
    this.threshold = threshold;
    this.animationState = animationState;
  }
}
