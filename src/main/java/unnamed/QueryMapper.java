/*
 * Maps a kel match to a new value. It null-checks the match, takes its b() range, applies njv.Y to
 * the stored query with that range, then passes the result with tag and exact to jjv.m.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class QueryMapper implements Function1 {
    public final String query;
    public final String tag;
    public final boolean exact;

    public QueryMapper(String query, String tag, boolean exact) {
        this.query = query;
        this.tag = tag;
        this.exact = exact;
    }

    @Override
    public final Object invoke(Object obj) {
        kel match = (kel) obj;
        match.getClass();
        b8j range = match.b();
        return jjv.m(njv.Y(query, range), tag, exact);
    }
}
