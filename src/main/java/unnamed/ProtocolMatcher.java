package unnamed;

public final class ProtocolMatcher implements Id3TagDecoder.FrameFilter {

    // Accepts the "COMM" and "MLLT" frames (ASCII codes of the frame id)
    @Override // unnamed.Id3TagDecoder.FrameFilter
    public final boolean matches(int majorVersion, int id0, int id1, int id2, int id3) {
        boolean matched;
        // Version 2 tags use three-character frame ids, so the fourth byte is ignored there.
        if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) {
            return true;
        }
        if (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)) {
            matched = true;
        } else {
            matched = false;
        }
        return matched;
    }
}
