package unnamed;

import java.util.Arrays;

public final class ByteFormatter2 implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        Byte value = (Byte) obj;
        value.byteValue();
        return String.format("", Arrays.copyOf(new Object[]{value}, 1));
    }
}
