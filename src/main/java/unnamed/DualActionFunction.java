/*
 * One-argument callback whose behaviour is fixed by kind. Kind 0 takes a BillingPlan, selects its
 * product on the subscription view model, then stores the plan in the MutableState. Any other kind
 * takes an Integer index and rewrites the gate's pending pair using the list's id at that index.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DualActionFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object source;

    public DualActionFunction(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SubscriptionViewModel viewModel = (SubscriptionViewModel) this.target;
                MutableState state = (MutableState) this.source;
                viewModel.selectDefaultProduct(((BillingPlan) obj).productId);
                BillingPlan plan = (BillingPlan) obj;
                state.setValue(plan);
                return Unit.INSTANCE;
            }
            default: {
                RequestGate gate = (RequestGate) this.target;
                List list = (List) this.source;
                int index = ((Integer) obj).intValue();
                // Only the first element of the current pair is kept; the second is read and
                // replaced. For example, pending (3, 7), list [10, 20] and index 1 give (3, 20).
                Pair firstPair = (Pair) gate.pendingRequest.getValue();
                int first = ((Number) firstPair.getFirst()).intValue();
                ((Number) firstPair.getSecond()).intValue();
                int id = ((Number) list.get(index)).intValue();
                Pair pair = new Pair<>(first, id);
                gate.pendingRequest.setValue(pair);
                return Unit.INSTANCE;
            }
        }
    }
}
