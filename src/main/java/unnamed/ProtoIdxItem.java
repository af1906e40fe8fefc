/*
 * An indexed item for a method reference: writing it also registers the method's prototype in the
 * write context's proto map, and its index is that prototype's position in the map.
 */
package unnamed;

public final class ProtoIdxItem extends IndexedItem {
    @Override
    public final void writeTo(WriteContext writeContext) {
        super.writeTo(writeContext);

        // member is cast to MethodRefConstant, so another MethodRef kind throws
        // ClassCastException; getIndex reads the same map, so its answer depends on this put.
        MethodProtoRef prototype = ((MethodRefConstant) member).prototype;
        writeContext.methodProtoIdxMap.put(prototype);
    }

    @Override
    public final DexItemType getItemType() {
        return DexItemType.TYPE_METHOD_ID_ITEM;
    }

    @Override
    public final int getIndex(WriteContext writeContext) {
        return writeContext.methodProtoIdxMap.indexOf(((MethodRefConstant) member).prototype);
    }

    @Override
    public final String getName() {
        return "proto_idx";
    }

    public ProtoIdxItem(MethodRef member) {
        super(member);
    }
}
