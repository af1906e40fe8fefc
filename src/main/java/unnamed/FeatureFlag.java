/*
 * Annotation holding an integer id and an EncodingLevel, which is DEFAULT unless given.
 */
package unnamed;

public @interface FeatureFlag {
   int id();

   EncodingLevel defaultLevel() default EncodingLevel.DEFAULT;
}
