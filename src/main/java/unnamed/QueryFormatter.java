/*
 * Formats by kind. Kind 0 turns a suggested query item into a {query=…, queryId=…, promptId=…}
 * string; any other kind returns a fixed Spanish language name for a context.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class QueryFormatter implements Function1 {
    public final int kind;

    public QueryFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AgentSuggestedQueryItem it = (AgentSuggestedQueryItem) obj;
                // getClass is called only to fail fast on a null item.
                it.getClass();
                String query = it.getQuery();
                String queryId = it.getQueryId();
                String promptId = it.getPromptId();
                return ExpressionFormatter.appendAndFinish(StringConcat.builder("{query=", query, ", queryId=", queryId, ", promptId="), promptId, "}");
            default:
                Context context = (Context) obj;
                context.getClass();
                return "Español";
        }
    }
}
