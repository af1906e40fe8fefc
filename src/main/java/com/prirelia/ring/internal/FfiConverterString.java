package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

/**
 * Strings travel as UTF-8. Inside a shared buffer they carry a 4-byte byte-length prefix, while
 * lower fills a whole RustBuffer with no prefix.
 */
public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    // Worst case of 3 UTF-8 bytes per char plus the 4-byte length prefix.
    @Override
    public long allocationSize_I7RO_PI(String str) {
        // Example: "abc" reserves 3*3+4 = 13 bytes. A surrogate pair encodes to 4 bytes from 2
        // chars, so the estimate never falls short.
        return 3 * ((long) str.length()) + ((long) 4);
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public String lift(RustBuffer.ByValue byValue) {
        try {
            // lift owns the buffer. The finally block frees it even when copying fails, so callers
            // must not free it again.
            byte[] bytes = new byte[(int) byValue.len];
            byValue.asByteBuffer().get(bytes);
            return new String(bytes, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.free$lib_release(byValue);
        }
    }

    @Override
    public RustBuffer.ByValue lower(String str) {
        ByteBuffer encoded = toUtf8(str);
        // The allocation holds exactly the encoded bytes, encoded.limit() of them, with no length
        // prefix.
        RustBuffer.ByValue allocated = RustBuffer.Companion.alloc_VKZWuLQ$lib_release(encoded.limit());
        allocated.asByteBuffer().put(encoded);
        return allocated;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String str) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, str);
    }

    @Override
    public String read(ByteBuffer byteBuffer) {
        // The prefix counts bytes, not chars. A negative prefix throws NegativeArraySizeException.
        byte[] bytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(bytes);
        return new String(bytes, Charsets.UTF_8);
    }

    public final ByteBuffer toUtf8(String str) {
        try {
            CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
            // An unpaired surrogate counts as malformed input and raises CharacterCodingException,
            // which sneakyThrow rethrows unchecked.
            newEncoder.onMalformedInput(CodingErrorAction.REPORT);
            return newEncoder.encode(CharBuffer.wrap(str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(String str, ByteBuffer byteBuffer) {
        ByteBuffer encoded = toUtf8(str);
        // The prefix is the UTF-8 byte length: "é" is one char but is written as 2 bytes behind a
        // prefix of 2.
        byteBuffer.putInt(encoded.limit());
        byteBuffer.put(encoded);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
