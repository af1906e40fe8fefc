/*
 * Shares one holder through INSTANCE. get returns the holder's field a cast to gb10 rather than
 * building anything per call.
 */
package unnamed;

public final class ProvidedSingleton implements ComponentFactory {
    public static final ProvidedSingleton INSTANCE = new ProvidedSingleton();
    public final jpv.c holder;

    public ProvidedSingleton() {
        MeasurementFlags factory = new MeasurementFlags();
        this.holder = new jpv.c(factory);
    }


    @Override
    public final Object get() {
        return (gb10) this.holder.a;
    }
}
