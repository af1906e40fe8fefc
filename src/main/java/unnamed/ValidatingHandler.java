package unnamed;

import java.util.List;

public interface ValidatingHandler {
    default boolean accepts(List<? extends vhl> list) {
        return true;
    }

    void handle(TimedValueHolder timedValueHolder, List<? extends vhl> list);
}
