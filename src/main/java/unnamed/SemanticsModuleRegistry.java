/*
 * Registry of five ordered lists: modules, type adapters paired with a class, converters paired
 * with a class, factories paired with a class, and extensions. The nested Builder either starts
 * empty or copies an existing registry into mutable lists. It appends factory and type-adapter
 * pairs in call order. build() passes each list through ImmutableLists.copyOf into a new registry,
 * keeping the order of entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SemanticsModuleRegistry {
    public final List<SemanticsModule> modules;

    public final List<Pair<TypeAdapter<?, ?>, Class<?>>> typeAdapters;

    public final List<Pair<Converter<?>, Class<?>>> converters;

    public final List<Pair<Factories.Factory<?>, Class<?>>> factories;

    public final List<Extensions.Extension<?>> extensions;

    public SemanticsModuleRegistry() {
        // All five lists start as EmptyList.INSTANCE.
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public SemanticsModuleRegistry(List<? extends SemanticsModule> modules, List<? extends Pair<? extends TypeAdapter<?, ?>, ? extends Class<?>>> typeAdapters, List<? extends Pair<? extends Converter<?>, ? extends Class<?>>> converters, List<? extends Pair<? extends Factories.Factory<?>, ? extends Class<?>>> factories, List<? extends Extensions.Extension<?>> extensions) {
        // Stores the given lists as they are, after unchecked casts that drop the wildcard bounds.
        // This constructor neither copies nor null-checks them.
        this.modules = (List<SemanticsModule>) modules;
        this.typeAdapters = (List<Pair<TypeAdapter<?, ?>, Class<?>>>) (List) typeAdapters;
        this.converters = (List<Pair<Converter<?>, Class<?>>>) (List) converters;
        this.factories = (List<Pair<Factories.Factory<?>, Class<?>>>) (List) factories;
        this.extensions = (List<Extensions.Extension<?>>) extensions;

    }

    public static final class Builder {
        public final ArrayList modules;

        public final ArrayList typeAdapters;

        public final ArrayList converters;

        public final ArrayList factories;

        public final ArrayList extensions;

        public Builder() {
            this.modules = new ArrayList<>();
            this.typeAdapters = new ArrayList<>();
            this.converters = new ArrayList<>();
            this.factories = new ArrayList<>();
            this.extensions = new ArrayList<>();
        }

        /**
         * toMutableList gives the builder its own lists, so appending through the builder does not
         * change the source registry's lists.
         */
        public Builder(SemanticsModuleRegistry semanticsModuleRegistry) {
            this.modules = CollectionsKt.toMutableList(semanticsModuleRegistry.modules);
            this.typeAdapters = CollectionsKt.toMutableList(semanticsModuleRegistry.typeAdapters);
            this.converters = CollectionsKt.toMutableList(semanticsModuleRegistry.converters);
            this.factories = CollectionsKt.toMutableList(semanticsModuleRegistry.factories);
            this.extensions = CollectionsKt.toMutableList(semanticsModuleRegistry.extensions);
        }

        /**
         * Registering the same factory and class twice keeps both pairs, in call order.
         */
        public final void addFactory(Factories.Factory factory, Class clazz) {
            Pair pair = new Pair<>(factory, clazz);
            factories.add(pair);
        }

        public final void addTypeAdapter(TypeAdapter adapter, Class clazz) {
            Pair pair = new Pair<>(adapter, clazz);
            typeAdapters.add(pair);
        }

        /**
         * Modules, converters and extensions have no add methods here. They come from a copied
         * registry or from direct use of the public lists.
         */
        public final SemanticsModuleRegistry build() {
            return new SemanticsModuleRegistry(ImmutableLists.copyOf(modules), ImmutableLists.copyOf(typeAdapters), ImmutableLists.copyOf(converters), ImmutableLists.copyOf(factories), ImmutableLists.copyOf(extensions));
        }
    }
}
