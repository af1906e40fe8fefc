/*
 * A FeatureSource that returns the array given at construction as is. A caller that modifies the
 * returned array therefore changes this holder's contents.
 */
package unnamed;

public final class ShapeArrayHolder implements FeatureSource {

    public final ModuleFeature[] items;

    public ShapeArrayHolder(ModuleFeature[] features) {
        items = features;
    }

    @Override // unnamed.FeatureSource
    public final ModuleFeature[] getItems() {
        ModuleFeature[] defaults = FeatureDefaults.DEFAULTS;
        return items;
    }
}
