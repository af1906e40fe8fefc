/*
 * Converts boxed Java values into typed constant nodes, and builds a primitive wrapper from a key.
 * toConstantValue tests types in a fixed order and picks one node class per type. a parses the
 * key's serialized parameters into a protobuf message, gets a primitive by name, and combines both
 * with the key's bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ConstantValueConverter
implements b940 {
    public static TypedNode toConstantValue(Object object) {
        if (object == null) {
            return NullValue.INSTANCE;
        }
        if (object instanceof Boolean) {
            boolean value = (Boolean)object;
            // Booleans map to the shared TRUE and FALSE nodes rather than to new objects.
            return value ? BooleanValue.TRUE : BooleanValue.FALSE;
        }
        if (object instanceof Byte) {
            byte by = (Byte)object;
            return new ByteValue(by);
        }
        if (object instanceof Character) {
            char c = (Character)object;
            return new CharCodePointToken(c);
        }
        if (object instanceof Double) {
            // Floating values are kept as bit patterns, so -0.0 and 0.0 give different nodes,
            // while doubleToLongBits and floatToIntBits fold every NaN into one pattern.
            long l = Double.doubleToLongBits((Double)object);
            return new DoubleValue(l);
        }
        if (object instanceof Float) {
            int n = Float.floatToIntBits((Float)object);
            return new FloatLiteral(n);
        }
        if (object instanceof Integer) {
            return IntValue.of((Integer)object);
        }
        if (object instanceof Long) {
            long l = (Long)object;
            return new LongValue(l);
        }
        if (object instanceof Short) {
            short s = (Short)object;
            return new ShortValue(s);
        }
        if (object instanceof String) {
            return new StringValue((String)object);
        }
        // A Class and a TypeDescriptor2 both become a ClassValue holding the descriptor's type.
        if (object instanceof Class) {
            return new ClassValue(TypeDescriptor2.of((Class)object).type);
        }
        if (object instanceof TypeDescriptor2) {
            return new ClassValue(((TypeDescriptor2)object).type);
        }
        // Any other type, such as an array or a List, goes to ThrowHelper2.fail with the value in
        // the message; the null return is reached only if fail returns.
        ThrowHelper2.fail(StringHelper.prefixed(object, "Not a constant: "));
        return null;
    }

    @Override
    public Object a(r6 r) throws GeneralSecurityException {
        ui20 key = (ui20)r;
        ji20 parameters = key.a;
        String name = parameters.b_3;
        q620 serialized = parameters.d;
        by30 primitive = h020.a(name).zza(name);
        byte[] ignored = lg20.d;
        tz40 parsed;
        try {
            // Parse errors are rethrown as GeneralSecurityException, the checked type this method
            // declares, with the protobuf exception as the cause.
            parsed = tz40.x(y420.b(serialized), ExtensionRegistryLite.getEmptyRegistry());
        }
        catch (InvalidProtocolBufferException exception) {
            throw new GeneralSecurityException(exception);
        }
        lg20 wrapper = new lg20(parsed, primitive);
        h010 keyBytes = key.b_3;
        return new a130(wrapper, keyBytes.b());
    }
}
