package unnamed;

public final class RequestOptions {
    public static final k0g.b<String> METHOD_OPTION = new k0g.b<>("GET");
    public static final k0g.b<e9m> PRIORITY_OPTION = new k0g.b<>(e9m.b);
    public static final k0g.b<m9m> CACHE_OPTION = new k0g.b<>(null);
}
