package unnamed;

import java.util.HashMap;

public abstract class FontCodeMap {
    public final HashMap gidToCode;
    public final HashMap codeToGid;
    public final HashMap nameToGid;
    public final HashMap codeToCid;
    public final HashMap gidToName;
    public final boolean isCid;

    /**
     * The font kind is fixed here. It decides which add and map methods accept input; the others
     * only report an error.
     */
    public FontCodeMap(boolean isCidFont) {
        isCid = isCidFont;
        gidToCode = new HashMap<Integer,Integer>(250);
        codeToGid = new HashMap<Integer,Integer>(250);
        nameToGid = new HashMap<Integer,Integer>(250);
        codeToCid = new HashMap<Integer,Integer>();
        gidToName = new HashMap<Integer,String>(250);
    }

    // Records a code/CID pair; only valid for CID fonts.
    public final void addCidMapping(int code, int cid) {
        if (isCid) {
            // Keyed by cid, so mapCid returns the code. A repeated cid or code replaces the
            // earlier entry.
            gidToCode.put(Integer.valueOf(cid), Integer.valueOf(code));
            codeToCid.put(Integer.valueOf(code), Integer.valueOf(cid));
        } else {
            CoroutineErrors.report("Not a CIDFont");
        }
    }

    // Records a code/name pair; only valid for non-CID fonts.
    public final void addType1Mapping(int cid, int code, String ch) {
        if (!isCid) {
            // Here gidToCode is keyed by code, the other way round from the CID branch. codeToGid
            // is keyed by the first argument, which mapType1 looks up.
            gidToCode.put(Integer.valueOf(code), Integer.valueOf(cid));
            codeToGid.put(Integer.valueOf(cid), Integer.valueOf(code));
            // A repeated name keeps only its latest value.
            nameToGid.put(ch, Integer.valueOf(code));
            gidToName.put(Integer.valueOf(cid), ch);
        } else {
            CoroutineErrors.report("Not a Type 1-equivalent font");
        }
    }

    /**
     * Looks up the value mapped for a CID font; returns 0 when none is mapped
     * or when this is not a CID font.
     */
    public int mapCid(int cid) {
        if (isCid) {
            Integer gid = (Integer) gidToCode.get(cid);
            return ((gid == null) ? 0 : gid.intValue());
        } else {
            // If report returns, the caller gets 0, the same as for an unmapped cid.
            CoroutineErrors.report("Not a CIDFont");
        }
        return 0;
    }

    /**
     * Looks up the value mapped for a non-CID font; returns 0 when none is mapped
     * or when this is a CID font.
     */
    public final int mapType1(int cc) {
        if (!isCid) {
            Integer gid = (Integer) codeToGid.get(cc);
            return ((gid == null) ? 0 : gid.intValue());
        } else {
            CoroutineErrors.report("Not a Type 1-equivalent font");
        }
        return 0;
    }
}
