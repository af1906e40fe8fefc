package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskMessagePart;

public final class AskItemValueExtractor implements SingleParamCallback {
    @Override
    public final Object invoke(Object value) {
        AskMessagePart.Text part = (AskMessagePart.Text) value;
        return part.text;
    }
}
