/*
 * Maps a resource theme plus an integer id to a weakly held entry pairing an ImageVector with an
 * int of configuration flags. Key and entry are value classes: equality and hashing use both of
 * their fields, so two keys built from the same theme and id land in the same slot.
 */
package unnamed

import android.content.res.Resources
import java.lang.ref.WeakReference
import java.util.HashMap
import androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorCache {
    /**
     * Values are weak references, so an entry can be cleared by garbage collection once nothing
     * else holds it; a lookup may find the key yet get null from the reference.
     */
    val a: HashMap<Key, WeakReference<ImageVectorEntry>> = HashMap()

    class Key(theme: Resources.Theme, id: Int) {
        val theme: Resources.Theme = theme
        val id: Int = id

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Key) return false
            
            if (theme != other.theme) return false
            return id == other.id
        }

        override fun hashCode(): Int {
            // Combines as 31 * theme hash + id hash; for example, theme hash 2 and id 5 give 67.
            val result0 = theme.hashCode() * 31
            return Integer.hashCode(this.id) + result0
        }

        override fun toString(): String {
            val sb = StringBuilder("Key(theme=").append(this.theme).append(", id=")
            return sb.append(this.id).append(')').toString()
        }
    }

    class ImageVectorEntry(imageVector: ImageVector, configFlags: Int) {
        val imageVector: ImageVector = imageVector
        val configFlags: Int = configFlags

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageVectorEntry) return false
            
            if (imageVector != other.imageVector || configFlags != other.configFlags) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            val result0 = imageVector.hashCode() * 31
            return Integer.hashCode(configFlags) + result0
        }

        override fun toString(): String {
            val sb = StringBuilder("ImageVectorEntry(imageVector=").append(this.imageVector).append(", configFlags=")
            return sb.append(this.configFlags).append(')').toString()
        }
    }
}
