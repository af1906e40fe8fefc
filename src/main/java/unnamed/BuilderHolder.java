/*
 * Holds one HolderConfig.Builder reference, set at construction and exposed as a public final
 * field.
 */
package unnamed;

public final class BuilderHolder {

  public final HolderConfig.Builder builder;

  public BuilderHolder(HolderConfig.Builder builder) {
    this.builder = builder;
  }
}
