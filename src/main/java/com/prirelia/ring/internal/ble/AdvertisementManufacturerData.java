package com.prirelia.ring.internal.ble;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.EmptyList;
import unnamed.IntProgressionIterator;
import unnamed.MathUtils;
import kotlin.jvm.functions.Function1;

/**
 * Encodes advertisement manufacturer entries. Each blob is encoded as `[companyId-LE16][payload…]`:
 * the company id is a little-endian uint16 prepended to the payload.
 */
public final class AdvertisementManufacturerData {

    private AdvertisementManufacturerData() {}

    /**
     * Encode every manufacturer entry: empty when there is none, otherwise one encoded blob per index.
     */
    public List<byte[]> flatten(
        int manufacturerCount,
        Function1<? super Integer, Integer> companyIdAt,
        Function1<? super Integer, byte[]> payloadAt
    ) {
        // A zero or negative count returns at once, without calling either callback.
        if (manufacturerCount <= 0) return EmptyList.INSTANCE;

        Iterable indices = MathUtils.until(0, manufacturerCount);
        ArrayList encoded = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            int index = ((IntProgressionIterator) iterator).nextInt();
            // Callbacks run once per index, in order from 0 to count - 1, and the blobs keep that
            // order.
            encoded.add(INSTANCE.encode(((Number) companyIdAt.invoke(index)).intValue(), payloadAt.invoke(index)));
        }
        return encoded;
    }

    /** Encode one advertisement manufacturer blob as `[companyId-LE16][payload…]`. */
    public byte[] encode(int companyId, byte[] payload) {
        // A null payload encodes to just the two company-id bytes.
        byte[] body = payload == null ? new byte[0] : payload;
        byte[] out = new byte[body.length + 2];
        // Bits above 16 are dropped. For example, 0x1234 gives out[0]=0x34 and out[1]=0x12.
        out[0] = (byte) (companyId & 0xFF);
        out[1] = (byte) (companyId >> 8 & 0xFF);
        // The payload starts at offset 2, right after the id bytes.
        ArrayUtils.copyInto(body, out, 2, 0, 0, 12);
        return out;
    }

    public static final AdvertisementManufacturerData INSTANCE = new AdvertisementManufacturerData();
}
