package unnamed;

import android.content.res.Resources;

public final class ResourceCondition {
    public final int resourceId;
    public final SingleParamCallback<Resources, Boolean> predicate;

    public ResourceCondition(int resourceId, SingleParamCallback predicate) {
        this.resourceId = resourceId;
        this.predicate = predicate;
    }
}
