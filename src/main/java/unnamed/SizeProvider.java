package unnamed;

public interface SizeProvider {
    public int size();
}
