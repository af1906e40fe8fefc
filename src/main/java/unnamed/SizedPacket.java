/*
 * Packet whose toBytes takes the base encoding and writes three int fields into it at byte offsets
 * 16, 20 and 24. A builder collects the three values, each defaulting to 0.
 */
package unnamed;

public final class SizedPacket extends PacketBase {

    public final int fieldOne;
    public final int fieldTwo;
    public final int fieldThree;

    public SizedPacket(Builder builder) {
        super(builder);
        this.fieldOne = builder.fieldOne;
        this.fieldTwo = builder.fieldTwo;
        this.fieldThree = builder.fieldThree;
    }

    @Override
    public final byte[] toBytes() {
        // The writes go into the array the base returns, so that array must reach a full int past
        // offset 24.
        byte[] bytes = super.toBytes();
        WordPacking.putInt(this.fieldOne, 16, bytes);
        WordPacking.putInt(this.fieldTwo, 20, bytes);
        WordPacking.putInt(this.fieldThree, 24, bytes);
        return bytes;
    }

    public static final class Builder extends PacketBase.BaseBuilder<Builder> {
 
        public int fieldOne;
        public int fieldTwo;
        public int fieldThree;

        public Builder() {
            super(1);
            this.fieldOne = 0;
            this.fieldTwo = 0;
            this.fieldThree = 0;
        }
    }
}
