/*
 * Room database implementation that hands out one DAO or service object per accessor. Each object
 * is built from this database on first request and reused after that. Room drives the remaining
 * overrides. createOpenDelegate supplies an AppDatabaseCallback bound to this database, and
 * onDatabaseOpened starts change tracking on the opened connection. The invalidation tracker and
 * clearAllTables work from the same TABLES list. No auto-migrations, views or shadow tables are
 * declared, and every DAO type is registered as needing no type converters.
 */
package com.lorleto.prirelia.common.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AbstractDocumentDao;
import unnamed.AppDatabaseCallback;
import unnamed.AudioDaoBase;
import unnamed.BatchTranslator;
import unnamed.BatchTranslator_Impl;
import unnamed.ChatDao;
import unnamed.ChatDaoImpl;
import unnamed.ContactDao;
import unnamed.DocumentDaoImpl;
import unnamed.FavoritesDao;
import unnamed.FavoritesDaoImpl;
import unnamed.FileVersion;
import unnamed.ItemMapper;
import unnamed.LikeDao;
import unnamed.ListConverter;
import unnamed.LinkDaoBase;
import unnamed.LinkDaoImpl;
import unnamed.MemoDaoBase;
import unnamed.MemoOrderImpl;
import unnamed.NoteDaoBase;
import unnamed.NoteDaoImpl;
import unnamed.ProfileRepository;
import unnamed.RecordingConverter;
import unnamed.ImageItemDao;
import unnamed.RowConverter;
import unnamed.SyncServiceSupplier;
import unnamed.TopicDao;
import unnamed.TodoDao;
import unnamed.TodoDao2;
import unnamed.TodoSyncService;
import unnamed.TopicDaoImpl;
import unnamed.TranscriptionDao;
import unnamed.TranscriptionDao_Impl;

/**
 * Concrete database: each DAO accessor returns the value of a lazy field, built from a
 * supplier or lambda that receives this database, and the overrides below describe the schema
 * bookkeeping.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Kotlin's default lazy is synchronized, so the first getValue builds the object once even with
  // concurrent callers, and every later call returns that same instance. Nothing is built until
  // its accessor is used. This field backs noteDao().
  public final Lazy<NoteDaoBase> _audioDao = LazyKt.lazy(() -> new NoteDaoImpl(this));

  public final Lazy<FileVersion> _fileVersionDao = LazyKt.lazy(() -> new ImageItemDao(this));

  // Backs audioDao(), so the field name does not match its accessor.
  public final Lazy<AudioDaoBase> _imageDao = LazyKt.lazy(() -> new RecordingConverter(this));

  public final Lazy<MemoDaoBase> _memoDao = LazyKt.lazy(() -> new MemoOrderImpl(this));

  // Backs chatDao().
  public final Lazy<ChatDao> _noteDao = LazyKt.lazy(() -> new ChatDaoImpl(this));

  // Backs tagDao().
  public final Lazy<TopicDao> _topicDao = LazyKt.lazy(() -> new TopicDaoImpl(this));

  public final Lazy<TodoDao2> _todoDao = LazyKt.lazy(() -> new TodoDao(this));

  public final Lazy<TranscriptionDao> _transcriptionDao = LazyKt.lazy(() -> new TranscriptionDao_Impl(this));

  public final Lazy<ContactDao> _contactDao = LazyKt.lazy(() -> new ItemMapper(this));

  public final Lazy<LinkDaoBase> _linkDao = LazyKt.lazy(() -> new LinkDaoImpl(this));

  public final Lazy<LikeDao> _likeDao = LazyKt.lazy(() -> new ListConverter(this));

  public final Lazy<AbstractDocumentDao> _documentDao = LazyKt.lazy(() -> new DocumentDaoImpl(this));

  // Backs profileRepository().
  public final Lazy<ProfileRepository> _accountDao = LazyKt.lazy(() -> new RowConverter(this));

  public final Lazy<BatchTranslator> _batchTranslationDao = LazyKt.lazy(() -> new BatchTranslator_Impl(this));

  public final Lazy<TodoSyncService> _todoRecordDao = LazyKt.lazy(new SyncServiceSupplier(this, 0));

  public final Lazy<FavoritesDao> _favoritesDao = LazyKt.lazy(() -> new FavoritesDaoImpl(this));

  @Override
  public final FileVersion fileVersionDao() {
    return _fileVersionDao.getValue();
  }

  @Override
  public final LikeDao likeDao() {
    return _likeDao.getValue();
  }

  @Override
  public final LinkDaoBase linkDao() {
    return _linkDao.getValue();
  }

  @Override
  public final MemoDaoBase memoDao() {
    return _memoDao.getValue();
  }

  @Override
  public final NoteDaoBase noteDao() {
    return _audioDao.getValue();
  }

  @Override
  public final BatchTranslator batchTranslationDao() {
    return _batchTranslationDao.getValue();
  }

  @Override
  public final TodoDao2 todoDao() {
    return _todoDao.getValue();
  }

  @Override
  public final TopicDao tagDao() {
    return _topicDao.getValue();
  }

  @Override
  public final TranscriptionDao transcriptionDao() {
    return _transcriptionDao.getValue();
  }

  @Override
  public final List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty mutable list because no auto-migrations are defined, which matches the
    // empty set from getRequiredAutoMigrationSpecClasses. The specs map passed in is never read.
    return new ArrayList<>();
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty: no shadow tables and no views are registered, so the tracker watches
    // only the entity tables in TABLES.
    final LinkedHashMap<String, String> shadowTablesMap = new LinkedHashMap<String, String>();
    final LinkedHashMap<String, Set<String>> viewTables = new LinkedHashMap<String, Set<String>>();
    return new InvalidationTracker(this, shadowTablesMap, viewTables, TABLES);
  }

  /** The entity tables, as the invalidation tracker watches them and clearAllTables empties them. */
  private static final String[] TABLES = {"audio", "image", "memo", "note", "chat", "topic", "todo", "transcription", "contact", "link", "like", "document", "file_sync", "note_sync", "agent_session", "fav", "fav_sync", "fav_state"};

  // A table added to the schema must also be listed in TABLES, or this call leaves its rows in
  // place.
  @Override
  public final void clearAllTables() {
    // No table declares a foreign key.
    performClear(false, TABLES);
  }

  @Override
  protected final RoomOpenDelegate createOpenDelegate() {
    // Each call builds a new AppDatabaseCallback bound to this database instance.
    return new AppDatabaseCallback(this);
  }

  /** Called by AppDatabaseCallback.onOpen: starts change tracking on the opened connection. */
  public final void onDatabaseOpened(SQLiteConnection connection) {
    // Links the tracker built in createInvalidationTracker to this connection; change
    // notifications for the TABLES entries depend on this step.
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // Empty, consistent with createAutoMigrations returning no migrations.
    return new LinkedHashSet<KClass<? extends AutoMigrationSpec>>();
  }

  @Override
  protected final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final LinkedHashMap<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<>();
    // One shared empty list is the value for every key. The sixteen keys are the DAO and service
    // types returned by the accessors, not their implementation classes, so none of them requires
    // a converter from the builder.
    final List<KClass<?>> noConverters = CollectionsKt.emptyList();
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NoteDaoBase.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FileVersion.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(AudioDaoBase.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(MemoDaoBase.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ChatDao.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TopicDao.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TodoDao2.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TranscriptionDao.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ContactDao.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(LinkDaoBase.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(LikeDao.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(AbstractDocumentDao.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ProfileRepository.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(BatchTranslator.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TodoSyncService.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FavoritesDao.class), noConverters);
    return _typeConvertersMap;
  }

  @Override
  public final TodoSyncService todoSyncService() {
    return _todoRecordDao.getValue();
  }

  @Override
  public final AudioDaoBase audioDao() {
    return _imageDao.getValue();
  }

  @Override
  public final ChatDao chatDao() {
    return _noteDao.getValue();
  }

  @Override
  public final ContactDao contactDao() {
    return _contactDao.getValue();
  }

  @Override
  public final AbstractDocumentDao documentDao() {
    return _documentDao.getValue();
  }

  @Override
  public final FavoritesDao favoritesDao() {
    return _favoritesDao.getValue();
  }

  @Override
  public final ProfileRepository profileRepository() {
    return _accountDao.getValue();
  }
}
