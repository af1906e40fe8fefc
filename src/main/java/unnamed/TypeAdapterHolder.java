/*
 * Static holders created once at class initialization: a ConverterFactory, and a TypeConverter for
 * RequestModel and ResponseModel with a new AeadKeyFactory.
 */
package unnamed;

public final class TypeAdapterHolder {
    public static final ConverterFactory converterFactory = new ConverterFactory();
    public static final TypeConverter converter = new TypeConverter(RequestModel.class, ResponseModel.class, new AeadKeyFactory());
}
