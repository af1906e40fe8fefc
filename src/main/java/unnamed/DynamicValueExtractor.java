package unnamed;

public final class DynamicValueExtractor implements TwoParamCallback {

    @Override
    public final Object invoke(Object obj, Object obj3) {
        ((Integer) obj).intValue();
        NoteRecord record = (NoteRecord) obj3;
        record.getClass();
        return record.getId();
    }
}
