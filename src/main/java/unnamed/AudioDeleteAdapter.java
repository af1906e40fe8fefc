/*
 * Room adapter that deletes one audio row per entity by matching its id; the entity must be an
 * AudioNote or bind throws ClassCastException.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class AudioDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    public AudioDeleteAdapter() {
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `audio` WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement onCharAvail, Object entity) {
        AudioNote ref = (AudioNote) entity;
        onCharAvail.bindText(1, ref.getId());
    }
}
