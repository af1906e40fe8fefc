/*
 * Exposes a primary source and an activity-state source together.
 */
package unnamed;

public interface DependencyHolder {

    PrimarySource getPrimary();
    ActivityStateSource getSecondary();

}
