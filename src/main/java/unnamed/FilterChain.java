/*
 * Runs script filter functions over a FilterContext. Pre-filters run first, then post-filters,
 * each group in ascending integer key order because of the TreeMap. Every call gets the same
 * ContextArgs wrapper around filterContext. A pre-filter whose result asks for it, or gives no
 * number, has the event restored to the copy taken just before that filter ran.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

public final class FilterChain {

    /**
     * Keys are Integers and values are ScriptFunctions. The key order is the run order.
     */
    public final TreeMap preFilters = new TreeMap();
    public final TreeMap postFilters = new TreeMap();

    public final void applyFilters(EvaluationContext evaluationContext, FilterContext filterContext) {
        final ContextArgs wrapper = new ContextArgs(filterContext);
        final TreeMap preFilters = this.preFilters;
        // A copy of the event is taken before each pre-filter, so restoring it undoes only that
        // one filter's changes.
        for (final Integer key : (Set<Integer>) preFilters.keySet()) {
            int filterAction = -1;
            final AnalyticsEvent savedState = filterContext.currentEvent.clone();
            final ScriptValue result = ((ScriptFunction) preFilters.get(key)).call(evaluationContext, Collections.singletonList(wrapper));
            if (result instanceof ScriptNumber) {
                filterAction = JsArgumentChecker.toInteger(((ScriptNumber) result).value);
            }
            // A numeric result of 2, a result of -1, or any non-number result puts the saved copy
            // back. For example, a result of 0 keeps the filter's changes, while returning a
            // string reverts them.
            if (filterAction == 2 || filterAction == -1) {
                filterContext.currentEvent = savedState;
            }
        }

        final TreeMap postFilters = this.postFilters;
        // Post-filter results are converted to integers but never acted on. Post-filters cannot
        // cause a restore.
        for (final Integer key : (Set<Integer>) postFilters.keySet()) {
            final ScriptValue result = ((ScriptFunction) postFilters.get(key)).call(evaluationContext, Collections.singletonList(wrapper));
            if (result instanceof ScriptNumber) {
                JsArgumentChecker.toInteger(((ScriptNumber) result).value);
            }
        }
    }
}
