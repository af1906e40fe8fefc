/*
 * Creates a new registry entry, registers it with the owner's registry and returns it paired with
 * that owner; the scope argument is only checked for null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NavEntryFactory implements Function1 {

    public final RegistryOwner owner;

    public NavEntryFactory(RegistryOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        ((CompositionScope) p1).getClass();

        RegistryEntry entry = new RegistryEntry();


        RegistryOwner owner = this.owner;
        owner.getRegistry().register(entry);

        return new RegisteredEntry(owner, entry);
    }
}
