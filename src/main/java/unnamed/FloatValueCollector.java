package unnamed;

public interface FloatValueCollector extends dvg {
    @Override
    default Object a(nhs scope, float value, zcd<? super Float> continuation) {
        return emitFloatWith(scope, value, d2w.a, (bdd) continuation);
    }

    Object emitFloatWith(nhs scope, float value, bbh callback, bdd continuation);
}
