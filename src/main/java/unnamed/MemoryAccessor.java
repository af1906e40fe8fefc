package unnamed;

/**
 * Contract for writing, reading and clearing an object's field by raw offset, where reads return
 * an encoded field value.
 */
public interface MemoryAccessor
{
    void putObject(final Object target, final long offset, final Object value);
    
    Encodings.EncodedField getField(final long offset, final Object target);
    
    void clearField(final long offset, final Object target);
}
