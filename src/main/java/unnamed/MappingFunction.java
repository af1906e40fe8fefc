package unnamed;

// SingleParamCallback for mapping
public final class MappingFunction implements SingleParamCallback {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return new LongValue2(((long) ((int) (((DragEvent2)obj).packedValue & 0xffffffffL))) & 0xffffffffL);
            case 1:
                TranscriptionHistoryVersion version = (TranscriptionHistoryVersion) obj;
                version.getClass();
                return version.latest();
            default:
                smo offset = (smo) obj;
                return UnitValue.UNIT;
        }
    }
}
