/*
 * Function2 with two behaviors picked by caseIndex. Case 0 returns the a field of the DpSpan
 * second argument; any other value runs inside Compose and returns the localized
 * download_load_more string.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import com.lorleto.prirelia.R;

public final class ResultSelector implements Function2 {
    public final int caseIndex;

    public ResultSelector(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ItemMatcher itemMatcher = (ItemMatcher) obj;
                // The first argument is cast but unused; the cast still fails on a wrong type.
                return ((DpSpan) obj2).a;
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The replace group wraps this string lookup in its own group under a fixed key.
                composer.startReplaceGroup(-915516850);
                String stringResource = Field25519.stringResource(R.string.download_load_more, composer);
                composer.endReplaceGroup();
                return stringResource;
        }
    }
}
