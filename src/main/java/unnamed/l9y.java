/*
 * Maps a VideoEncoderConfig through m9y.k and n9y.k, logging the error and returning null when ofj
 * is thrown.
 */
package unnamed;

public final class l9y implements ybh {
    @Override
    public final Object apply(Object obj) {
        try {
            return n9y.k(m9y.k((VideoEncoderConfig) obj), null);
        } catch (ofj e) {
            krk.f("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
            return null;
        }
    }
}
