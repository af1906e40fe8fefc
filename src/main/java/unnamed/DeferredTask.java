package unnamed;

import java.util.regex.Matcher;

public final class DeferredTask implements zah {
    public final int taskKind;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredTask(int kind, Object first, Object second) {
        this.taskKind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.taskKind;
        Object second = this.secondArg;
        Object first = this.firstArg;

        switch (kind) {
            case 0: {
                final CoroutineScope2 coroutine = (CoroutineScope2) first;
                final TranslationRequestState state = (TranslationRequestState) second;
                ow3.c(coroutine, null, null, new LanguagePickerSelectEmitter(state, null), 3);
                return UnitValue.UNIT;
            }
            default: {
                final EncodedKeyType key = (EncodedKeyType) first;
                final CharSequence input = (CharSequence) second;
                key.getClass();
                input.getClass();
                Matcher matcher = key.pattern.matcher(input);
                matcher.getClass();
                return krq.a(matcher, 0, input);
            }
        }
    }
}
