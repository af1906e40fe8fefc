package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Removes one audio row. Only the entity's id is bound; every other field is ignored.
 */
public final class AudioDeleteAdapter extends cqf {
    public AudioDeleteAdapter() {
    }

    @Override
    public final String b() {
        return "DELETE FROM `audio` WHERE `id` = ?";
    }

    @Override
    public final void a(SQLiteStatement onCharAvail, Object entity) {
        AudioNote ref = (AudioNote) entity;
        onCharAvail.bindText(1, ref.getId());
    }
}
