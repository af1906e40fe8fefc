package unnamed

import android.content.Context

/** The string [id] in the language the app shows (the context's configuration). */
fun localizedString(context: Context, id: Int): String = context.getString(id)
