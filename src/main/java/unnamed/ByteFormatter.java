package unnamed;

import java.util.Arrays;

public final class ByteFormatter implements bbh {
    public ByteFormatter() {
        super();
    }

    @Override
    public final Object invoke(Object o) {
        Object[] args = new Object[1];
        Byte value = (Byte) o;
        args[0] = value;
        value.byteValue();
        return String.format("", Arrays.copyOf(args, 1));
    }
}
