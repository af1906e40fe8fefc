package unnamed;

public interface ActivityStateSource {
    default int getDefaultIndex() {
        return -1;
    }

    androidx.lifecycle.n<EdgeInsets> getViewState();

    int getPosition();

    androidx.lifecycle.n<Integer> getPositionLiveData();

    String getTitle();

    int resolveIndex(int i);
}
