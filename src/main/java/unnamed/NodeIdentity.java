/*
 * Enum with the fixed numbers 0 and 1, plus UNRECOGNIZED (-1), whose number cannot be read through
 * getNumber.
 */
package unnamed;

public enum NodeIdentity implements Encodings.EnumNumber {
    DEFAULT_IDENTITY(0),
    BACKGROUND_NODE(1),
    UNRECOGNIZED(-1);

    public final int number;

    NodeIdentity(int number) {
        this.number = number;
    }

    @Override // unnamed.Encodings.EnumNumber
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        Assertions.fail("Can't get the number of an unknown enum value.");
        return 0;
    }
}
