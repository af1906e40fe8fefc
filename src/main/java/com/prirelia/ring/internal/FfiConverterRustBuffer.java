package com.prirelia.ring.internal;

/**
 * Converters whose foreign form is a RustBuffer passed by value.
 */
public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    KotlinType lift(RustBuffer.ByValue value);

    RustBuffer.ByValue lower(KotlinType value);

    public static final class DefaultImpls {
        /**
         * lift goes to liftFromRustBuffer and lower goes to lowerIntoRustBuffer. Both end in the
         * FfiConverter defaults, so each pair gives the same result.
         */
        public static <KotlinType> KotlinType lift(FfiConverterRustBuffer<KotlinType> ffiConverterRustBuffer, RustBuffer.ByValue value) {
            return ffiConverterRustBuffer.liftFromRustBuffer(value);
        }

        public static <KotlinType> RustBuffer.ByValue lower(FfiConverterRustBuffer<KotlinType> ffiConverterRustBuffer, KotlinType obj) {
            return ffiConverterRustBuffer.lowerIntoRustBuffer(obj);
        }

        public static <KotlinType> KotlinType liftFromRustBuffer(FfiConverterRustBuffer<KotlinType> ffiConverterRustBuffer, RustBuffer.ByValue value) {
            return FfiConverter.DefaultImpls.liftFromRustBuffer(ffiConverterRustBuffer, value);
        }

        public static <KotlinType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<KotlinType> ffiConverterRustBuffer, KotlinType obj) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer(ffiConverterRustBuffer, obj);
        }
    }
}
