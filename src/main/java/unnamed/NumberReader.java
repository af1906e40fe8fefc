package unnamed;

import java.io.IOException;

public final class NumberReader implements ODMessageDatabase.ValueReader {
    public final NumberStream input;

    public NumberReader(ODMessageDatabase jsonParseTree, NumberStream input) {
        this.input = input;
    }

    @Override
    public final Object read() throws IOException {
        // First, try to parse as an integer.
        try {
            return input.nextInt();
        } catch (Exception e) {
            // If that fails, try to parse as a double.
            try {
                return input.nextDouble();
            } catch (Exception e2) {
                // If all else fails, try to parse as a long.
                return input.nextLong();
            }
        }
    }
}
