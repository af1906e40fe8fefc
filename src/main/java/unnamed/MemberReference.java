/*
 * Base for references made of an owner type constant and a name-and-type constant. Both parts are
 * required, and naming, ordering, equality and hashing all come from that pair.
 */
package unnamed;

public abstract class MemberReference extends TypedNode {
    public final TypeConstant owner;
    public final NameTypeConstant descriptor;

    public MemberReference(TypeConstant definingClass, NameTypeConstant nameAndType) {
        // If Preconditions.c returns, throw null still raises NullPointerException, so
        // construction never completes with a null part.
        if (definingClass == null) {
            Preconditions.c("definingClass == null");
            throw null;
        }
        if (nameAndType == null) {
            Preconditions.c("");
            throw null;
        }
        this.owner = definingClass;
        this.descriptor = nameAndType;
    }

    @Override
    public final String getName() {
        return this.owner.a.a() + "." + this.descriptor.a();
    }

    @Override
    public int compareSameClass(ComparableEntity constant) {
        MemberReference memberReference = (MemberReference) constant;
        int compareTo = this.owner.compareTo(memberReference.owner);
        // Orders by owner first and compares the descriptors' a fields only when the owners tie.
        return compareTo != 0 ? compareTo : this.descriptor.a.compareTo(memberReference.descriptor.a);
    }

    @Override
    public final boolean equals(Object other) {
        // Requires an exact class match, so two different subclasses with the same owner and
        // descriptor are never equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MemberReference memberReference = (MemberReference) other;
        return this.owner.equals(memberReference.owner) && this.descriptor.equals(memberReference.descriptor);
    }

    @Override
    public final int hashCode() {
        // Uses only owner and descriptor, which agrees with equals. Scaling the owner hash by 31
        // keeps two equal part hashes from cancelling to zero under XOR.
        return this.descriptor.hashCode() ^ (this.owner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return getLabel() + "{" + getName() + "}";
    }
}
