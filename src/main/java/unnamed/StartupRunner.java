package unnamed;

import android.content.Context;

public final class StartupRunner implements pbh {
    public final ChatHistoryState historyState;
    public final Context context;
    public final pgd scope;
    public final BillingItemLoader itemLoader;
    public final bbh itemCallback;
    public final zah primaryAction;
    public final zah secondaryAction;
    
    public StartupRunner(ChatHistoryState historyState, Context context, pgd scope, BillingItemLoader itemLoader, bbh itemCallback, zah primaryAction, zah secondaryAction, int n) {
        this.historyState = historyState;
        this.context = context;
        this.scope = scope;
        this.itemLoader = itemLoader;
        this.itemCallback = itemCallback;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).getClass();
        final int b = pmq.b(1);
        ChatHistorySheetKt.ChatHistoryListPage(this.historyState, this.context, this.scope, this.itemLoader, this.itemCallback, this.primaryAction, this.secondaryAction, (pzc)o, b);
        return jvx.a;
    }
}
