/*
 * Ranks codec details by name for codec selection, and offers a helper that appends four strings.
 */
package unnamed;

public final class CodecRanker implements CodecSelection.Ranker
{
    public static String appendAll(final StringBuilder builder, final String first, final String second, final String third, final String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        // The result includes any text the builder held before the call.
        return builder.toString();
    }

    @Override
    public int getCodecRank(final Object o) {
        final String name = ((CodecDetails)o).name;
        // Names with these prefixes rank 1, one raw audio decoder ranks -1 below SDK 26, and every
        // other name ranks 0.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        if (BuildInfo.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }
}
