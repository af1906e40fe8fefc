package unnamed;

public interface KeyedValueProvider extends ElementContext.Element2 {

    @Override
    default ElementContext.Key2<?> getKey() {
        return KeyedValueProvider.Key.INSTANCE;
    }

    Object getValue();

    final class Key implements ElementContext.Key2<KeyedValueProvider> {
        public static final KeyedValueProvider.Key INSTANCE = new KeyedValueProvider.Key();
    }
}
