/*
 * Maps a ResourceDescriptor to the ModuleFeature array that applies to it.
 */
package unnamed;

public final class ResourceTypeMapper {
  public static ModuleFeature[] resolveProducts(ResourceDescriptor resourceType) {
    ModuleFeature[] features;
    // Generic descriptors get the shared ALL_KINDS array itself, so callers must not modify it.
    // Every other case returns a fresh one-element array.
    if (resourceType.isGeneric()) {
      features = ModuleFeatures.ALL_KINDS;
    } else {
      switch(resourceType.getKind()) {
      case 2:
        features = new ModuleFeature[]{ModuleFeatures.KIND_TWO};
        break;
      case 3:
        features = new ModuleFeature[]{ModuleFeatures.KIND_THREE};
        break;
      case 4:
        features = new ModuleFeature[]{ModuleFeatures.KIND_FOUR};
        break;
      case 5:
        features = new ModuleFeature[]{ModuleFeatures.KIND_FIVE};
        break;
      // Kinds 6, 7 and 8 share one feature. Any unlisted kind, such as 1 or 9, falls to
      // DEFAULT_KIND.
      case 6:
      case 7:
      case 8:
        features = new ModuleFeature[]{ModuleFeatures.KIND_SIX_TO_EIGHT};
        break;
      default:
        features = new ModuleFeature[]{ModuleFeatures.DEFAULT_KIND};
      }
    }

    return features;
  }
}
