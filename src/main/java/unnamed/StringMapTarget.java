package unnamed;

import java.util.Map;

/**
 * String map view that also takes bulk puts and exposes its backing store.
 */
public interface StringMapTarget extends StringMapView
{
    void putAll(Map<String, String> newData);

    BackingStore getBackingStore();
}
