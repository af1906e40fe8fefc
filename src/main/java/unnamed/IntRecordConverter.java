/*
 * Builds an IntRecord from the header id and the next int read from input.
 */
package unnamed;

public final class IntRecordConverter implements ColorMapper {
    @Override
    public final Object map(FieldHeader header, ValueInput input) {
        return new IntRecord(header.id, ValueReaders.INT.read(input).intValue());
    }
}
