package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoConverters {
    public static final Contact buildContactMessage(ContactRecord oldContact, ContactRecord newContact, boolean includeWrappedData) {
        // getClass throws NullPointerException on a null record, so both arguments are required.
        oldContact.getClass();
        newContact.getClass();

        GeneratedMessageLite.Builder builder = Contact.newBuilder();
        String id = newContact.getId();
        // copyOnWrite before each setter gives the builder a private mutable instance, so a
        // message already built from this builder is not changed.
        builder.copyOnWrite();
        Contact.setId((Contact) builder.instance, id);

        String name = newContact.getName();
        builder.copyOnWrite();
        Contact.setName((Contact) builder.instance, name);

        int version = newContact.getVersion();
        builder.copyOnWrite();
        Contact.setVersion((Contact) builder.instance, version);

        builder.copyOnWrite();
        // Clearing isDeleted rather than setting it leaves the field at its default, so these
        // messages never mark a record as deleted.
        Contact.clearIsDeleted((Contact) builder.instance);

        // When true, the whole new record is written as JSON with the shared Gson instance into
        // data; when false, data stays at its default.
        if (includeWrappedData) {
            String data = ApiRequests.gson.toJson(newContact);
            builder.copyOnWrite();
            Contact.setData((Contact) builder.instance, data);
        }

        return (Contact) builder.build();
    }

    public static final SyncNoteMessage buildTodoMessage(TodoRecord oldTodo, TodoRecord newTodo, boolean includeWrappedData) {
        oldTodo.getClass();
        newTodo.getClass();

        GeneratedMessageLite.Builder builder = SyncNoteMessage.newBuilder();

        String todoId = newTodo.getId();
        builder.copyOnWrite();
        SyncNoteMessage.setTodoId((SyncNoteMessage) builder.instance, todoId);

        String title = newTodo.getTitle();
        builder.copyOnWrite();
        SyncNoteMessage.setTitle((SyncNoteMessage) builder.instance, title);

        int version = newTodo.getVersion();
        builder.copyOnWrite();
        SyncNoteMessage.setVersion((SyncNoteMessage) builder.instance, version);

        builder.copyOnWrite();
        SyncNoteMessage.clearIsDeleted((SyncNoteMessage) builder.instance);

        if (includeWrappedData) {
            String encoded = ApiRequests.gson.toJson(newTodo);
            builder.copyOnWrite();
            SyncNoteMessage.setData((SyncNoteMessage) builder.instance, encoded);
        }
        return (SyncNoteMessage) builder.build();
    }

    /**
     * Same steps again, with the topic's id going into topicId.
     */
    public static final NoteSyncItem buildTopicMessage(TopicRecord oldTopic, TopicRecord newTopic, boolean includeWrappedData) {
        oldTopic.getClass();
        newTopic.getClass();

        GeneratedMessageLite.Builder builder = NoteSyncItem.newBuilder();

        String id = newTopic.getId();
        builder.copyOnWrite();
        NoteSyncItem.setTopicId((NoteSyncItem) builder.instance, id);

        String name = newTopic.getName();
        builder.copyOnWrite();
        NoteSyncItem.setName((NoteSyncItem) builder.instance, name);

        int version = newTopic.getVersion();
        builder.copyOnWrite();
        NoteSyncItem.setVersion((NoteSyncItem) builder.instance, version);

        builder.copyOnWrite();
        NoteSyncItem.clearIsDeleted((NoteSyncItem) builder.instance);

        if (includeWrappedData) {
            String data = ApiRequests.gson.toJson(newTopic);
            builder.copyOnWrite();
            NoteSyncItem.setData((NoteSyncItem) builder.instance, data);
        }
        return (NoteSyncItem) builder.build();
    }
}
