/*
 * Zero-argument check that yields true only while the service's sessionGeneration and
 * sessionVersion both still equal the generation and version captured at construction. If either
 * one changes, the result is false.
 */
package unnamed;

import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService;
import kotlin.jvm.functions.Function0;

public final class InputSessionMatcher implements Function0 {
    public final long generation;
    public final PrireLiaInputMethodService service;
    public final long version;

    public InputSessionMatcher(long j, PrireLiaInputMethodService prireLiaInputMethodService, long j2) {
        this.generation = j;
        this.service = prireLiaInputMethodService;
        this.version = j2;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.generation == this.service.sessionGeneration && this.version == this.service.sessionVersion);
    }
}
