/*
 * Turns a map entry into a sort key from its RetrievalData index. Positive indexes are kept, while
 * null, zero or negative ones become Integer.MAX_VALUE; so index 3 yields 3, and a missing index
 * sorts after all of them in ascending order.
 */
package unnamed;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class IndexSortKey implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        Integer index = ((AskAICompletionChoice.RetrievalData) entry.getValue()).getIndex();
        int intValue = index != null ? index : 0;
        return intValue > 0 ? Integer.valueOf(intValue) : Integer.MAX_VALUE;
    }

}
