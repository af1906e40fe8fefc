/*
 * Generic interface extending vlx.b; b maps a dbd and a kvu to a dbd.
 */
package unnamed;

public interface xr0<S> extends vlx.b<S> {
    dbd b(dbd transform, kvu spec);
}
