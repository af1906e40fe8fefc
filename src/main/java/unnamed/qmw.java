package unnamed;

public final class qmw implements ItemCreator {
    public final AnimationTarget target;

    public qmw(AnimationTarget target){
        super();
        this.target = target;
    }

    /**
     * Size, layout direction and density are all ignored. Every call wraps the same target.
     */
    @Override
    public final FlowBuilder create(long size, kyj layoutDirection, Density2 density) {
        return new FlowBuilder.Generic(target);
    }
}
