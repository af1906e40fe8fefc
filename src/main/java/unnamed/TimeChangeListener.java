package unnamed;

public interface TimeChangeListener extends Modifier3.Listener {
    public void onTimeChanged(long timeMs);
}
