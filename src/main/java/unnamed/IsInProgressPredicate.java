package unnamed;

public final class IsInProgressPredicate implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        UpdateStage stage = (UpdateStage) obj;
        // Throws NullPointerException on a null stage instead of returning false.
        stage.getClass();
        return Boolean.valueOf(stage == UpdateStage.Downloading || stage == UpdateStage.Transferring || stage == UpdateStage.Installing);
    }
}
