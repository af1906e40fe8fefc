package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves values of one Kotlin type across the FFI: lower/lift for arguments and results passed
 * directly, write/read for values serialized into a RustBuffer, allocationSize for the space write
 * needs.
 */
public interface FfiConverter<KotlinType, FfiType> {
    KotlinType lift(FfiType value);

    FfiType lower(KotlinType value);

    KotlinType read(ByteBuffer buf);

    long allocationSize_I7RO_PI(KotlinType value);

    void write(KotlinType value, ByteBuffer buf);

    RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value);

    KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <KotlinType, FfiType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverter<KotlinType, FfiType> converter, KotlinType value) {
            RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$lib_release(converter.allocationSize_I7RO_PI(value));
            try {
                ByteBuffer bbuf = rbuf.data.getByteBuffer(0, rbuf.capacity).order(ByteOrder.BIG_ENDIAN);
                converter.write(value, bbuf);
                rbuf.writeField("len", (long) bbuf.position());
                return rbuf;
            } catch (RuntimeException e) {
                RustBuffer.Companion.free$lib_release(rbuf);
                throw e;
            }
        }

        public static <KotlinType, FfiType> KotlinType liftFromRustBuffer(FfiConverter<KotlinType, FfiType> converter, RustBuffer.ByValue rbuf) {
            ByteBuffer byteBuf = rbuf.asByteBuffer();
            try {
                KotlinType item = converter.read(byteBuf);
                if (byteBuf.hasRemaining()) {
                    throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
                }
                return item;
            } finally {
                RustBuffer.Companion.free$lib_release(rbuf);
            }
        }
    }
}
