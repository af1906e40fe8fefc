/*
 * Function1 that maps an Integer to TranscriptSectionsKt.getSpeakerDisplay's result, passing along
 * the captured context, speaker map and speaker list unchanged; a null argument fails on unboxing.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class SpeakerDisplayMapper implements Function1 {
    public final Context context;
    public final Map speakerMap;
    public final List speakerList;

    public SpeakerDisplayMapper(Context context, Map map, List list) {
        this.context = context;
        this.speakerMap = map;
        this.speakerList = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return TranscriptSectionsKt.getSpeakerDisplay(this.context, ((Integer) obj).intValue(), this.speakerMap, this.speakerList);
    }
}
