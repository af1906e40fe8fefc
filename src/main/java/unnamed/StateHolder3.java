package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class StateHolder3 {

    public final m8p stateA;
    public final m8p stateB;
    public final AtomicInteger requestCount;

    public StateHolder3() {
        stateA = uru.h(false);
        stateB = uru.h(false);
        requestCount = new AtomicInteger(0);
    }
}
