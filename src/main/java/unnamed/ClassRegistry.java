/*
 * Acts as a ResultTransformer singleton. When the class initializes, it also builds and registers
 * a nested chain of registries keyed on FeatureFlag. Each ClassRegistry2 holds an ArgumentAdapter
 * wrapped around the previous registry, starting from an IntHolder holding 1, so the last registry
 * carries the whole chain. Registration happens once per class load. It runs after INSTANCE has
 * been assigned, because that initializer comes first in the text.
 */
package unnamed;

import java.io.IOException;

public final class ClassRegistry implements ResultTransformer
{
    /**
     * Shared instance; the first access to it triggers the static block below.
     */
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    @Override
    public final void write(Object value, Object json) throws IOException
    {
        // value must be an EncodedMessage and json an EncoderContext; any other types fail here
        // with ClassCastException.
        EncodedMessage message = (EncodedMessage) value;
        EncoderContext context = (EncoderContext) json;
        throw null;
    }

    static {
        // Seed of the chain; each following step passes the previous registry in.
        IntHolder i = new IntHolder(1);
        ClassRegistry2 registry0 = ClassRegistry2.of(FeatureFlag.class, i);
        // Wrap indices run from 2 up to 15, one per wrap, which gives fourteen wraps between
        // fifteen registries.
        ArgumentAdapter argumentAdapter2 = ArgumentAdapter.wrap(registry0, 2);
        ClassRegistry2 registry3 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter2);
        ArgumentAdapter argumentAdapter4 = ArgumentAdapter.wrap(registry3, 3);
        ClassRegistry2 registry5 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter4);
        ArgumentAdapter argumentAdapter6 = ArgumentAdapter.wrap(registry5, 4);
        ClassRegistry2 registry7 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter6);
        ArgumentAdapter argumentAdapter8 = ArgumentAdapter.wrap(registry7, 5);
        ClassRegistry2 registry9 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter8);
        ArgumentAdapter argumentAdapter10 = ArgumentAdapter.wrap(registry9, 6);
        ClassRegistry2 registry11 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter10);
        ArgumentAdapter argumentAdapter12 = ArgumentAdapter.wrap(registry11, 7);
        ClassRegistry2 registry13 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter12);
        ArgumentAdapter argumentAdapter14 = ArgumentAdapter.wrap(registry13, 8);
        ClassRegistry2 registry15 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter14);
        ArgumentAdapter argumentAdapter16 = ArgumentAdapter.wrap(registry15, 9);
        ClassRegistry2 registry17 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter16);
        ArgumentAdapter argumentAdapter18 = ArgumentAdapter.wrap(registry17, 10);
        ClassRegistry2 registry19 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter18);
        ArgumentAdapter argumentAdapter20 = ArgumentAdapter.wrap(registry19, 11);
        ClassRegistry2 registry21 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter20);
        ArgumentAdapter argumentAdapter22 = ArgumentAdapter.wrap(registry21, 12);
        ClassRegistry2 registry23 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter22);
        ArgumentAdapter argumentAdapter24 = ArgumentAdapter.wrap(registry23, 13);
        ClassRegistry2 registry25 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter24);
        ArgumentAdapter argumentAdapter26 = ArgumentAdapter.wrap(registry25, 14);
        ClassRegistry2 registry27 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter26);
        ArgumentAdapter argumentAdapter28 = ArgumentAdapter.wrap(registry27, 15);
        ClassRegistry2 registry29 = ClassRegistry2.of(FeatureFlag.class, argumentAdapter28);
        // Registration comes last, once the chain is complete.
        Registrar.register(registry29);
    }
}
