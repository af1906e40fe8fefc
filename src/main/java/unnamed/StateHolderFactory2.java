/*
 * Creates an Actor with the flag set to true, attaches no parent, and returns it.
 */
package unnamed;

public final class StateHolderFactory2 {
    public static Actor create() {
        Actor actor = new Actor<>(true);
        actor.attachParent(null);
        return actor;
    }
}
