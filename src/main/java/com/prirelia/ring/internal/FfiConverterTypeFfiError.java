package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.Assertions;
import unnamed.FatalErrorReporter;

/**
 * Converts each FfiException variant to and from a buffer. The layout is a 4-byte tag followed by
 * the variant's reason string.
 */
public final class FfiConverterTypeFfiError implements FfiConverterRustBuffer<FfiException> {
    public static final FfiConverterTypeFfiError INSTANCE = new FfiConverterTypeFfiError();

    private FfiConverterTypeFfiError() {}

    @Override
    public RustBuffer.ByValue lower(FfiException value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiException value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiException lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiException liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(FfiException value) {
        // Every variant carries only a reason string, so the size is always the 4-byte tag plus
        // whatever the string converter reports for that reason.
        long sizeForDiscriminator = 4L;
        // The branches must cover the same variants as write and read. A variant added to only one
        // of the three leaves the size, the bytes and the decoding out of step.
        if (value instanceof FfiException.Timeout) {
            FfiException.Timeout it = (FfiException.Timeout) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.Cancelled) {
            FfiException.Cancelled it = (FfiException.Cancelled) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.StateConflict) {
            FfiException.StateConflict it = (FfiException.StateConflict) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.ProtocolMismatch) {
            FfiException.ProtocolMismatch it = (FfiException.ProtocolMismatch) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.DeviceFailure) {
            FfiException.DeviceFailure it = (FfiException.DeviceFailure) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.InvalidArgument) {
            FfiException.InvalidArgument it = (FfiException.InvalidArgument) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.DataIntegrity) {
            FfiException.DataIntegrity it = (FfiException.DataIntegrity) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.Internal) {
            FfiException.Internal it = (FfiException.Internal) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.PermissionDenied) {
            FfiException.PermissionDenied it = (FfiException.PermissionDenied) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.RadioOff) {
            FfiException.RadioOff it = (FfiException.RadioOff) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.SessionInvalid) {
            FfiException.SessionInvalid it = (FfiException.SessionInvalid) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.GattTransient) {
            FfiException.GattTransient it = (FfiException.GattTransient) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        if (value instanceof FfiException.Other) {
            FfiException.Other it = (FfiException.Other) value;
            return sizeForDiscriminator + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getReason());
        }
        // Reached only by a value that is none of the listed variants.
        Assertions.unreachable();
        return 0L;
    }

    @Override
    public void write(FfiException value, ByteBuffer buf) {
        // Tags run from 1 to 13 in this order and must equal the case labels in read. Renumbering
        // one side alone makes every later error decode as a different variant.
        if (value instanceof FfiException.Timeout) {
            FfiException.Timeout it = (FfiException.Timeout) value;
            // Tags start at 1, not 0.
            buf.putInt(1);
            // The reason follows the tag directly, with no padding, so read can take it straight
            // after getInt.
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.Cancelled) {
            FfiException.Cancelled it = (FfiException.Cancelled) value;
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.StateConflict) {
            FfiException.StateConflict it = (FfiException.StateConflict) value;
            buf.putInt(3);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.ProtocolMismatch) {
            FfiException.ProtocolMismatch it = (FfiException.ProtocolMismatch) value;
            buf.putInt(4);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.DeviceFailure) {
            FfiException.DeviceFailure it = (FfiException.DeviceFailure) value;
            buf.putInt(5);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.InvalidArgument) {
            FfiException.InvalidArgument it = (FfiException.InvalidArgument) value;
            buf.putInt(6);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.DataIntegrity) {
            FfiException.DataIntegrity it = (FfiException.DataIntegrity) value;
            buf.putInt(7);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.Internal) {
            FfiException.Internal it = (FfiException.Internal) value;
            buf.putInt(8);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.PermissionDenied) {
            FfiException.PermissionDenied it = (FfiException.PermissionDenied) value;
            buf.putInt(9);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.RadioOff) {
            FfiException.RadioOff it = (FfiException.RadioOff) value;
            buf.putInt(10);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.SessionInvalid) {
            FfiException.SessionInvalid it = (FfiException.SessionInvalid) value;
            buf.putInt(11);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.GattTransient) {
            FfiException.GattTransient it = (FfiException.GattTransient) value;
            buf.putInt(12);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        if (value instanceof FfiException.Other) {
            FfiException.Other it = (FfiException.Other) value;
            buf.putInt(13);
            FfiConverterString.INSTANCE.write(it.getReason(), buf);
            return;
        }
        // Reached only by a value that is none of the listed variants; nothing has been written to
        // the buffer at that point.
        Assertions.unreachable();
    }

    @Override
    public FfiException read(ByteBuffer buf) {
        // The tag is consumed before the reason string, the same order write used. Reading the
        // string first would treat the tag bytes as string data.
        switch (buf.getInt()) {
            case 1:
                return new FfiException.Timeout(FfiConverterString.INSTANCE.read(buf));
            case 2:
                return new FfiException.Cancelled(FfiConverterString.INSTANCE.read(buf));
            case 3:
                return new FfiException.StateConflict(FfiConverterString.INSTANCE.read(buf));
            case 4:
                return new FfiException.ProtocolMismatch(FfiConverterString.INSTANCE.read(buf));
            case 5:
                return new FfiException.DeviceFailure(FfiConverterString.INSTANCE.read(buf));
            case 6:
                return new FfiException.InvalidArgument(FfiConverterString.INSTANCE.read(buf));
            case 7:
                return new FfiException.DataIntegrity(FfiConverterString.INSTANCE.read(buf));
            case 8:
                return new FfiException.Internal(FfiConverterString.INSTANCE.read(buf));
            case 9:
                return new FfiException.PermissionDenied(FfiConverterString.INSTANCE.read(buf));
            case 10:
                return new FfiException.RadioOff(FfiConverterString.INSTANCE.read(buf));
            case 11:
                return new FfiException.SessionInvalid(FfiConverterString.INSTANCE.read(buf));
            case 12:
                return new FfiException.GattTransient(FfiConverterString.INSTANCE.read(buf));
            case 13:
                return new FfiException.Other(FfiConverterString.INSTANCE.read(buf));
            // A tag outside 1 to 13 cannot be mapped to any variant, so it is reported as fatal
            // rather than guessed. The null return is reached only if reportFatal returns.
            default:
                FatalErrorReporter.reportFatal("invalid error enum value, something is very wrong!!");
                return null;
        }
    }
}
