package unnamed;

public final class EqualityPredicate implements zah {

    public final f4m state;
    public final f6p pagerState;
    public final int page;

    public EqualityPredicate(
            f4m state,
            f6p pagerState,
            int page) {
        this.state = state;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        boolean settled = ((Boolean) state.getValue()).booleanValue();

        if (!settled) {
            int current = pagerState.k();
            settled = current == page;
        }

        return Boolean.valueOf(settled);
    }
}
