/*
 * Singleton ResultTransformer typed for FeatureRecord values and ValueWriter encoders; loading the
 * class registers a chain of FeatureFlag bindings with Registrar.
 */
package unnamed;

import java.io.IOException;

public final class FeatureFlagSerializer implements ResultTransformer {

  public static final FeatureFlagSerializer INSTANCE = new FeatureFlagSerializer();

  @Override
  public final void encode(Object feature, Object encoder) throws IOException {
    FeatureRecord value = (FeatureRecord) feature;
    ValueWriter writer = (ValueWriter) encoder;
    throw null;
  }

  static {
    // The chain is built inside out. bind(FeatureFlag, IntHolder(1)) is wrapped by withIndex 2 and
    // bound again, and this repeats up to index 6, which is the outermost layer.
    Registrar.register(
  ClassRegistry2.bind(FeatureFlag.class, IntegerArgumentLoader3.withIndex(ClassRegistry2.bind(FeatureFlag.class, IntegerArgumentLoader3.withIndex(ClassRegistry2.bind(FeatureFlag.class, IntegerArgumentLoader3.withIndex(ClassRegistry2.bind(FeatureFlag.class, IntegerArgumentLoader3.withIndex(ClassRegistry2.bind(FeatureFlag.class, IntegerArgumentLoader3.withIndex(ClassRegistry2.bind(FeatureFlag.class, new IntHolder(1)), 2)), 3)), 4)), 5)), 6)));
  }
}
