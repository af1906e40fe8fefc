package unnamed;

import java.util.Set;

// Adds the card id to the user's pending-wipe set in the preferences.
@u6e(c = "com.lorleto.prirelia.common.card.CardPendingWipeStore$add$2", f = "CardPendingWipeStore.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AddPendingWipeCardAction extends msv implements pbh {
    public Object preferences;
    public final String userId;
    public final String cardId;
    
    public AddPendingWipeCardAction(final String userId, final String cardId, final zcd<? super AddPendingWipeCardAction> continuation) {
        super(2, (zcd)continuation);
        this.userId = userId;
        this.cardId = cardId;
    }
    
    @Override
    public final zcd<jvx> create(final Object preferences, final zcd<?> continuation) {
        final AddPendingWipeCardAction addPendingWipeCardAction = new AddPendingWipeCardAction(this.userId, this.cardId, (zcd)continuation);
        addPendingWipeCardAction.preferences = preferences;
        return (zcd<jvx>)(zcd)addPendingWipeCardAction;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((AddPendingWipeCardAction)(Object)this.create((y3m)o, (zcd)o2)).invokeSuspend(jvx.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final y3m prefs = (y3m)this.preferences;
        x2r.b(o);
        final String userId = this.userId;
        final nrp.a key2 = new nrp.a<>(KeyBuilder2.a("card_pending_wipe_", userId));
        final String key3Name = KeyBuilder2.a("card_pending_wipe_", userId);
        final Set set = prefs.b(new nrp.a<>(key3Name));
        prefs.h(key2, bdt.g(set == null ? rkf.a : set, this.cardId));
        return jvx.a;
    }
}
