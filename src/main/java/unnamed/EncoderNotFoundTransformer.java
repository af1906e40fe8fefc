/*
 * Fallback encoder that always throws an EncodingException naming the value's canonical class.
 */
package unnamed;

public final class EncoderNotFoundTransformer implements ResultTransformer {
    @Override // unnamed.ResultTransformer
    public final void encode(Object obj, Object obj2) {
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
