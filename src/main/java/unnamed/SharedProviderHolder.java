package unnamed;

public final class SharedProviderHolder
    implements StateOwner
{

    /**
     * Created once, when the class loads. Every user shares this single holder.
     */
    public static final StateHolder provider = StateFactory.create(new DefaultStateLambda(0));

}
