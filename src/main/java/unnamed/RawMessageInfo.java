package unnamed;

/** Message info whose flags are packed into the leading characters of an info string. */
public final class RawMessageInfo implements MessageInfo {
  public final ProtoMessage8 defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo(ProtoMessage8 defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
    // Flags take 13 bits per character; characters at or above 0xD800 continue the value.
    char first = info.charAt(0);

    if (first < 0xD800) {
      flags = first;
    } else {
      // Example: 0xE001 followed by 0x0002 gives 0x0001 | (2 << 13) = 0x4001.
      int result = first & 0x1fff;
      int shift = 13;
      int index = 1;
      char c;
      while ((c = info.charAt(index++)) >= 0xd800) {
        result |= (c & 0x1fff) << shift;
        shift += 13;
      }
      flags = result | (c << shift);
    }
  }

  @Override
  public ProtoMessage8 getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public ProtoSyntax getSyntax() {
    // Bit 0 takes precedence over bit 2. It means proto2, bit 2 alone means editions, and anything
    // else means proto3.
    if ((flags & 1) != 0) {
      return ProtoSyntax.PROTO2;
    } else if ((flags & 4) == 4) {
      return ProtoSyntax.EDITIONS;
    } else {
      return ProtoSyntax.PROTO3;
    }
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return (flags & 2) == 2;
  }
}
