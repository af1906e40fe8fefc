/*
 * Empty subclass that only inherits the behaviour of its base type.
 */
package unnamed;

public class FeatureBase extends TextIndentKt {
}
