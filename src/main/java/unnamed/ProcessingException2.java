package unnamed;

public final class ProcessingException2 extends Exception {
}
