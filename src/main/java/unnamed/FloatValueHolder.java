package unnamed;

public abstract class FloatValueHolder<T> {
    public final Float defaultValue;
    public uef provider;

    public FloatValueHolder(Float defaultValue, uef provider) {
        this.defaultValue = defaultValue;
        this.provider = provider;
    }
}
