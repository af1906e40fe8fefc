/*
 * Describes a protobuf message from its default instance, an info string and an object table. A
 * flag word decoded from the start of the info string answers the syntax questions.
 */
package unnamed;

public final class MessageInfo2 implements ProtoMessageInfo {
    public final ProtoMessage defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public MessageInfo2(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are packed in 13-bit chunks; chars at or above 0xD800 continue into the next char.
        int flags = info.charAt(0);
        // Example: a first char of 5 is below the threshold, so 5 is the whole flag word.
        if (flags < 55296) {
            this.flags = flags;
            return;
        }
        int flags2 = flags & 8191;
        int shift = 13;
        int i = 1;
        while (true) {
            int i2 = info.charAt(i);
            if (i2 < 55296) {
                // Example: chars 0xD801 then 2 give 0x1801 from the first char plus 2 shifted left
                // by 13 from the second, 22529 in all.
                this.flags = flags2 | (i2 << shift);
                return;
            } else {
                flags2 |= (i2 & 8191) << shift;
                shift += 13;
                i++;
            }
        }
    }

    @Override
    public final boolean isProto2() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final ProtoMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final int getSyntax() {
        // Bit 1 takes precedence over bit 4, so flags 5 yield 1, flags 4 yield 3 and flags 0 yield
        // 2.
        return (this.flags & 1) != 0 ? 1 : (this.flags & 4) == 4 ? 3 : 2;
    }
}
