package unnamed

import android.content.res.AssetManager

/** The app's assets, where the document export reads its templates from. */
object CustomPoitlConfig {
    var assets: AssetManager? = null
}
