package unnamed;

public final class OwnerHolder2
extends OwnerBase {
    public final OwnerRef owner;

    public OwnerHolder2(OwnerRef ownerRef) {
        super(ownerRef);
        this.owner = ownerRef;
    }
}
