/*
 * Serializable description of a type that can be matched by name, compared for subtype and
 * supertype relations, combined by union or intersection, and walked through its children.
 */
package unnamed;

import java.io.Serializable;

public interface TypeDescriptor extends Serializable {
    boolean matchesName(String name);

    boolean isSubtypeOf(TypeDescriptor other);

    boolean isSupertypeOf(TypeDescriptor other);

    @Override
    boolean equals(Object other);

    String getName();

    @Override
    int hashCode();

    TypeDescriptor[] getChildren();

    TypeDescriptor union(TypeDescriptor... otherTypes);

    TypeDescriptor intersect(TypeDescriptor... otherTypes);

    boolean isResolved();
}
