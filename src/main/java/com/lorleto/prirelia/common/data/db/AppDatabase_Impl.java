package com.lorleto.prirelia.common.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AbstractDocumentDao;
import unnamed.AppDatabaseCallback;
import unnamed.AudioDaoBase;
import unnamed.AudioDaoSupplier;
import unnamed.BatchTranslator;
import unnamed.BatchTranslatorSupplier;
import unnamed.ChatDaoBase;
import unnamed.ChatDaoSupplier;
import unnamed.ContactDao;
import unnamed.DocumentDaoSupplier;
import unnamed.EmptyList;
import unnamed.FavoritesDao;
import unnamed.FavoritesDaoImpl;
import unnamed.FileVersion;
import unnamed.InvalidationTracker;
import unnamed.ItemDaoImpl;
import unnamed.ItemMapper;
import unnamed.LazyValue3;
import unnamed.LikeDao;
import unnamed.LikeDaoSupplier;
import unnamed.LinkDaoBase;
import unnamed.MemoDao;
import unnamed.MemoDaoBase;
import unnamed.NoteDaoBase;
import unnamed.NoteDaoSupplier;
import unnamed.OpenDelegate;
import unnamed.ProfileRepository;
import unnamed.ResultSupplier;
import unnamed.RowConverter;
import unnamed.SyncServiceSupplier;
import unnamed.TagDao;
import unnamed.TodoDao2;
import unnamed.TodoDaoSupplier;
import unnamed.TodoSyncService;
import unnamed.TopicDaoImpl;
import unnamed.TranscriptionDao;
import unnamed.TranscriptionDao_Impl;

/**
 * Concrete database: each DAO accessor returns the value of a LazyValue3 field, built from a
 * supplier or lambda that receives this database, and the overrides below describe the schema
 * bookkeeping.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Backs noteDao(), not audioDao(). Several fields below are named for a different accessor than
  // the one that reads them, so match a field by its getter before changing it.
  public final LazyValue3<NoteDaoBase> _audioDao = new LazyValue3<NoteDaoBase>(new NoteDaoSupplier(this, 0));

  public final LazyValue3<FileVersion> _fileVersionDao = new LazyValue3<FileVersion>(new ResultSupplier(this, 0));

  // Backs audioDao().
  public final LazyValue3<AudioDaoBase> _imageDao = new LazyValue3<AudioDaoBase>(new AudioDaoSupplier(this, 0));

  public final LazyValue3<MemoDaoBase> _memoDao = new LazyValue3<MemoDaoBase>(() -> new MemoDao(this));

  // Backs chatDao().
  public final LazyValue3<ChatDaoBase> _noteDao = new LazyValue3<ChatDaoBase>(new ChatDaoSupplier(this, 0));

  // Backs tagDao().
  public final LazyValue3<TagDao> _topicDao = new LazyValue3<TagDao>(() -> new TopicDaoImpl(this));

  public final LazyValue3<TodoDao2> _todoDao = new LazyValue3<TodoDao2>(new TodoDaoSupplier(this, 0));

  public final LazyValue3<TranscriptionDao> _transcriptionDao = new LazyValue3<TranscriptionDao>(() -> new TranscriptionDao_Impl(this));

  public final LazyValue3<ContactDao> _contactDao = new LazyValue3<ContactDao>(() -> new ItemMapper(this));

  public final LazyValue3<LinkDaoBase> _linkDao = new LazyValue3<LinkDaoBase>(() -> new ItemDaoImpl(this));

  public final LazyValue3<LikeDao> _likeDao = new LazyValue3<LikeDao>(new LikeDaoSupplier(this, 0));

  public final LazyValue3<AbstractDocumentDao> _documentDao = new LazyValue3<AbstractDocumentDao>(new DocumentDaoSupplier(this, 0));

  // Backs profileRepository().
  public final LazyValue3<ProfileRepository> _accountDao = new LazyValue3<ProfileRepository>(() -> new RowConverter(this));

  public final LazyValue3<BatchTranslator> _batchTranslationDao = new LazyValue3<BatchTranslator>(new BatchTranslatorSupplier(this, 0));

  public final LazyValue3<TodoSyncService> _todoRecordDao = new LazyValue3<TodoSyncService>(new SyncServiceSupplier(this, 0));

  public final LazyValue3<FavoritesDao> _favoritesDao = new LazyValue3<FavoritesDao>(() -> new FavoritesDaoImpl(this));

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
  public final TagDao tagDao() {
    return _topicDao.getValue();
  }

  @Override
  public final TranscriptionDao transcriptionDao() {
    return _transcriptionDao.getValue();
  }

  @Override
  public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty: no table is mapped to another name for invalidation, and no view is
    // tied to tables.
    final LinkedHashMap<String, String> shadowTablesMap = new LinkedHashMap<String, String>();
    final LinkedHashMap<String, Set<String>> viewTables = new LinkedHashMap<String, Set<String>>();
    // Change notifications cover only the tables named here. A table left out of this list never
    // wakes observers, so each new entity table must be added.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "audio", "image", "memo", "note", "chat", "topic", "todo", "transcription", "contact", "link", "like", "document", "file_sync", "note_sync", "agent_session", "fav", "fav_sync", "fav_state");
  }

  @Override
  public final OpenDelegate createOpenDelegate() {
    // Schema creation and open-time checks are handed to AppDatabaseCallback.
    return new AppDatabaseCallback(this);
  }

  @Override
  public final Set<KClass<Object>> getAutoMigrationSpecs() {
    // Empty, matching the empty list from createAutoMigrations.
    return new LinkedHashSet<KClass<Object>>();
  }

  // Lists every DAO type with the type converters it requires. All map to the same empty list, so
  // none needs one. A new DAO needs its own entry here.
  @Override
  public final LinkedHashMap getRequiredTypeConverters() {
    final LinkedHashMap _typeConvertersMap = new LinkedHashMap<>();
    final EmptyList noConverters = EmptyList.INSTANCE;
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NoteDaoBase.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FileVersion.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(AudioDaoBase.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(MemoDaoBase.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ChatDaoBase.class), noConverters);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TagDao.class), noConverters);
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
  public final ChatDaoBase chatDao() {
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
