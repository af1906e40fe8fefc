/*
 * Declares a factory that builds an Animator2 from a target, a float value and a config.
 */
package unnamed;

public interface ElementFactory {
    Animator2 create(AnimationTarget animationTarget, float value, AnimationConfig animationConfig);
}
