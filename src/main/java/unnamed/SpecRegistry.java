package unnamed;

public final class SpecRegistry {
    public static final jic springSpec;
    public static final jic tweenSpec;
    public static final jic snapSpec;
    public static final jic decaySpec;

    static {
        SpringSpecContent springCallback = new SpringSpecContent();
        springSpec = new jic(-1248298261, springCallback, false);
        tweenSpec = new jic(478341633, new TweenSpecContent(), false);
        snapSpec = new jic(104478499, new SnapSpecContent(), false);
        decaySpec = new jic(-1725689736, new DecaySpecContent(0), false);
    }
}
