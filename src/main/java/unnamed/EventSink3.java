package unnamed;

public interface EventSink3 extends yhl {
}
