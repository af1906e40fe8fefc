/*
 * Builder wrapper around the message held in field b that also manages that message's zzb value.
 * ensureMutable readies zzb for writes, and both build methods call d() on zzb before handing back
 * the message.
 */
package unnamed;

public final class MutableProtoWrapper extends BaseMessage implements ConfigurableBase {
    public MutableProtoWrapper(final GeneratedMessageBase invoker) {
        super(invoker);
    }

    @Override
    public final void ensureMutable() {
        super.ensureMutable();
        GeneratedMessageBase base = (GeneratedMessageBase) this.b;
        q820 currentExt = ((MessageBase) base).zzb;
        q820 defaultInstance = q820.d;
        // The shared q820.d instance is left in place; any other zzb is replaced by the result of
        // its clone().
        if (currentExt != defaultInstance) {
            GeneratedMessageBase mutable = this.b;
            q820 copy = ((MessageBase) mutable).zzb.clone();
            ((MessageBase) mutable).zzb = copy;
        }
    }


    @Override
    public final GeneratedMessageBase buildPartial() {
        boolean mutableRace = ((MessageBase) ((GeneratedMessageBase) this.b)).p();
        // When p() is false, the message in b is returned as it is, without calling d() or the
        // superclass build.
        if (!mutableRace) {
            return ((MessageBase) this.b);
        }

        ((MessageBase) ((GeneratedMessageBase) this.b)).zzb.d();
        return (MessageBase) super.buildPartial();
    }


    @Override
    public final bi20 buildPartialMessage() {
        boolean mutableRace = ((MessageBase) ((GeneratedMessageBase) this.b)).p();
        if (!mutableRace) {
            // Follows the same steps as buildPartial and returns the result as a bi20.
            return ((MessageBase) this.b);
        }

        ((MessageBase) ((GeneratedMessageBase) this.b)).zzb.d();
        return (MessageBase) super.buildPartial();
    }
}
