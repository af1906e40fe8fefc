package unnamed;

import com.google.firebase.components.ComponentRegistrar;

public final class ComponentRegistrarProvider implements m1q {
    public final ComponentRegistrar registrar;

    public ComponentRegistrarProvider(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    /**
     * Always returns the registrar given at construction; nothing is created lazily.
     */
    @Override
    public final Object get() {
        return this.registrar;
    }
}
