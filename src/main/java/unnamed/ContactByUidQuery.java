package unnamed;

import java.util.ArrayList;
import java.util.Date;

public final class ContactByUidQuery implements bbh {
    public final String uid;
    public final ItemMapper converter;

    public ContactByUidQuery(String str, ItemMapper itemMapper) {
        this.uid = str;
        this.converter = itemMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        String email;
        String phone;
        Long pinTime;
        Long createTime;
        Long updateTime;
        yxr connection = (yxr) obj;
        lyr statement = connection.k0("SELECT * FROM `contact` WHERE `uid` = ?");
        try {
            statement.x1(1, this.uid);
            int keyIndex = myr.d(statement, "");
            int uidIndex = myr.d(statement, "uid");
            int versionIndex = myr.d(statement, "version");
            int nameIndex = myr.d(statement, "name");
            int photoIndex = myr.d(statement, "photo");
            int emailIndex = myr.d(statement, "email");
            int phoneIndex = myr.d(statement, "phone");
            int remarkIndex = myr.d(statement, "remark");
            int numIndex = myr.d(statement, "num");
            int pinnedIndex = myr.d(statement, "is_pinned");
            int archivedIndex = myr.d(statement, "is_archived");
            int pinTimeIndex = myr.d(statement, "pin_time");
            int createTimeIndex = myr.d(statement, "create_time");
            int updateTimeIndex = myr.d(statement, "update_time");
            ArrayList arrayList = new ArrayList();
            while (statement.i0()) {
                String key = statement.getText(keyIndex);
                String uidValue = statement.getText(uidIndex);
                int version = (int) statement.getLong(versionIndex);
                String name = statement.getText(nameIndex);
                String photo = statement.getText(photoIndex);
                boolean emailIsNull = statement.isNull(emailIndex);
                ItemMapper itemMapper = this.converter;
                if (emailIsNull) {
                    email = null;
                } else {
                    email = statement.getText(emailIndex);
                }
                if (statement.isNull(phoneIndex)) {
                    phone = null;
                } else {
                    phone = statement.getText(phoneIndex);
                }
                String remark = statement.isNull(remarkIndex) ? null : statement.getText(remarkIndex);
                int num = (int) statement.getLong(numIndex);
                boolean pinned = ((int) statement.getLong(pinnedIndex)) != 0;
                boolean archived = ((int) statement.getLong(archivedIndex)) != 0;
                if (statement.isNull(pinTimeIndex)) {
                    pinTime = null;
                } else {
                    pinTime = Long.valueOf(statement.getLong(pinTimeIndex));
                }
                itemMapper.converters.getClass();
                Date pinDate = Converters.toDate(pinTime);
                if (statement.isNull(createTimeIndex)) {
                    createTime = null;
                } else {
                    createTime = Long.valueOf(statement.getLong(createTimeIndex));
                }
                Date createDate = Converters.toDate(createTime);
                if (statement.isNull(updateTimeIndex)) {
                    updateTime = null;
                } else {
                    updateTime = Long.valueOf(statement.getLong(updateTimeIndex));
                }
                arrayList.add(new ContactRecord(key, uidValue, version, name, photo, email, phone, remark, num, pinned, archived, pinDate, createDate, Converters.toDate(updateTime)));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
