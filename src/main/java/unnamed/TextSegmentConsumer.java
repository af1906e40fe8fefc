/*
 * Consumes streamed text chunks for translation. Each chunk is appended to the shared buffer,
 * collectTranslations runs over everything gathered so far, and the resulting list goes to
 * channel.l. The buffer, set and map belong to the caller and keep their contents between calls.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.Channel;

public final class TextSegmentConsumer implements Function1 {
    public final StringBuilder buffer;
    public final Channel channel;
    public final TranslateProcessor processor;
    public final Set seen;
    public final LinkedHashMap translations;

    public TextSegmentConsumer(StringBuilder sb, Channel channel, TranslateProcessor translateProcessor, Set set, LinkedHashMap linkedHashMap) {
        this.buffer = sb;
        this.channel = channel;
        this.processor = translateProcessor;
        this.seen = set;
        this.translations = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // Appending first means collectTranslations sees all text received so far, not only this
        // chunk.
        StringBuilder builder = this.buffer.append(text);
        List<TranslationResult> listCollectTranslations = HandleTranslateCoroutine.collectTranslations(this.processor, builder, this.seen, this.translations);
        this.channel.l(listCollectTranslations);
        return Unit.INSTANCE;
    }
}
