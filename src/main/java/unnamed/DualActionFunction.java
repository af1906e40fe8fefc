package unnamed;

import java.util.List;

public final class DualActionFunction implements bbh {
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
                f4m state = (f4m) this.source;
                viewModel.selectDefaultProduct(((BillingPlan) obj).productId);
                BillingPlan plan = (BillingPlan) obj;
                state.setValue(plan);
                return jvx.a;
            }
            default: {
                RequestGate gate = (RequestGate) this.target;
                List list = (List) this.source;
                int index = ((Integer) obj).intValue();
                v6p firstPair = (v6p) gate.pendingRequest.getValue();
                int first = ((Number) firstPair.a).intValue();
                ((Number) firstPair.b).intValue();
                int id = ((Number) list.get(index)).intValue();
                v6p pair = new v6p<>(first, id);
                gate.pendingRequest.setValue(pair);
                return jvx.a;
            }
        }
    }
}
