package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Shared constants and small interfaces used by the message code.
 */
public final class ProtoUtil {
  public static final Charset UTF8 = Charset.forName("UTF-8");
  public static final byte[] EMPTY_BYTES;

  static {
    Charset.forName("ISO-8859-1");
    EMPTY_BYTES = new byte[0];
    ByteBuffer.wrap(EMPTY_BYTES);
    // Builds an empty decoder and pushes a zero limit on it during class load.
    CodedInputStream.ArrayDecoder decoder = new CodedInputStream.ArrayDecoder(EMPTY_BYTES, 0, 0, false);
    try {
      decoder.pushLimit(0);
    } catch (InvalidProtocolBufferException e) {
      // Rethrown unchecked because a static initializer cannot throw a checked exception.
      throw new IllegalArgumentException(e);
    }
  }

  /** A type that reports a size. */
  public interface Sized {
    int size();
  }

  public interface Initializable {
    /** Whether this instance is initialized. */
    boolean isInitialized();
  }

  /** Reports the given name if the specified object reference is null. */
  public static void checkNotNull(Object o, String name) {
    if (o != null) {
      return;
    }
    ErrorReporter2.reportNull(name);
  }

  /**
   * Folds the high and low 32 bits together. For example, 0x100000002 gives 1 ^ 2 = 3.
   */
  public static int hashLong(long n) {
    return (int) (n ^ (n >>> 32));
  }

  /** A random-access list that can be made immutable. */
  public interface ProtoList<E> extends List<E>, RandomAccess {
    /** Makes this list immutable. */
    void makeImmutable();

    boolean isMutable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);
  }

}
