package unnamed;

import coil3.Extras;

public final class RequestOptions {
    public static final Extras.Key<String> METHOD_OPTION = new Extras.Key<>("GET");
    public static final Extras.Key<e9m> PRIORITY_OPTION = new Extras.Key<>(e9m.b);
    public static final Extras.Key<m9m> CACHE_OPTION = new Extras.Key<>(null);
}
