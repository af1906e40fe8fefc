/*
 * Holds a protobuf message's default instance, its encoded schema string and its object table. It
 * decodes flags from the start of the string to answer syntax and message-set queries.
 */
package unnamed;

public final class EncodedMessageInfo implements MessageSchemaInfo {
    public final MessageInstance info;
    public final String encodedInfo;
    public final Object[] objects;
    public final int flags;

    public EncodedMessageInfo(DefaultMessage defaultInstance, String str, Object[] objArr) {
        this.info = defaultInstance;
        this.encodedInfo = str;
        this.objects = objArr;
        // The flags are encoded in 13-bit chunks; a char at or above 0xD800 means more chunks follow
        char first = str.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        // Each char of 0xD800 or above contributes its low 13 bits, and the first char below
        // 0xD800 ends the value. The chars 0xE005 then 0x0001 give 5 | 1 << 13 = 8197.
        int value = first & 8191;
        int index = 1;
        int shift = 13;
        while (true) {
            int next = index + 1;
            char current = str.charAt(index);
            if (current < 55296) {
                this.flags = value | (current << shift);
                return;
            } else {
                value |= (current & 8191) << shift;
                shift += 13;
                index = next;
            }
        }
    }

    @Override
    public final boolean hasMessageSetFlag() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final MessageInstance getInfo() {
        return this.info;
    }

    @Override
    public final SyntaxKind getSyntax() {
        // Bit 1 means proto2; otherwise bit 4 selects editions, and anything else is proto3.
        int flags = this.flags;
        if ((flags & 1) != 0) {
            return SyntaxKind.PROTO2;
        }
        return (flags & 4) == 4 ? SyntaxKind.EDITIONS : SyntaxKind.PROTO3;
    }
}
