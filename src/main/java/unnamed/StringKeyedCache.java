/*
 * A shared singleton mapping query strings to SearchState in an szk built with 20. A null query
 * returns null without any lookup.
 */
package unnamed;

public final class StringKeyedCache {
    public static final StringKeyedCache INSTANCE = new StringKeyedCache();
    public final szk<String, SearchState> cache = new szk<String, SearchState>(20);

    public final SearchState get(String query) {
        return query == null ? null : this.cache.get(query);
    }
}
