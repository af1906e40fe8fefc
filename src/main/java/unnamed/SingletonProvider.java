/*
 * A factory whose shared instance wraps one DefaultComponent in a constant holder when it is
 * constructed. Every get returns that same object, cast to Component.
 */
package unnamed;

public final class SingletonProvider implements ComponentFactory {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final ValueHolders.Constant holder;

    public SingletonProvider() {
        DefaultComponent factory = new DefaultComponent();
        this.holder = new ValueHolders.Constant(factory);
    }

    @Override
    public final Object get() {
        return (Component) this.holder.value;
    }
}
