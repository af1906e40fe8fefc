package unnamed;

@u6e(c = "com.lorleto.prirelia.common.card.CardOtaRulesKt", f = "CardOtaRules.kt", l = { 157, 158, 159 }, m = "refreshCardLinkStatus", v = 1)
public final class RefreshCardLinkStatusContinuation extends bdd {
    public CardLinkClient card;
    public Object result;
    public int label;

    public RefreshCardLinkStatusContinuation(final zcd continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CardOtaRulesKt.refreshCardLinkStatus(null, this);
    }
}
