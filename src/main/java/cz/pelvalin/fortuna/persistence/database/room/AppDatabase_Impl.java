/*
 * Implements the AppDatabase schema on SQLite through Room: it creates, drops and checks twelve
 * tables, wires the open and migration callbacks, and hands out one lazily built DAO per
 * data-access interface. Opening goes through createOpenHelper, whose delegate builds every table
 * on a new file, compares each table with an expected column layout after a migration or reopen,
 * and then starts the invalidation tracker over the same twelve table names listed in
 * createInvalidationTracker. The DAO accessors all pass this object as their database, cache their
 * instances in volatile fields and use the object's own monitor as the lock. clearAllTables
 * empties all twelve tables in one transaction and then checkpoints and compacts the file.
 */
package cz.pelvalin.fortuna.persistence.database.room;

import melnotro.branchoffice2.AnalysisDao;
import melnotro.branchoffice2.AnalysisDaoImpl;
import melnotro.branchoffice2.BranchOfficeDaoImpl;
import melnotro.branchoffice2.BranchOfficeHistoryDaoImpl;
import melnotro.branchoffice2.BranchOfficeHistoryStore;
import melnotro.branchoffice2.CarouselDaoImpl;
import melnotro.branchoffice2.EventStartDao;
import melnotro.branchoffice2.EventStartDaoImpl;
import melnotro.branchoffice2.FilterDao;
import melnotro.branchoffice2.FilterDaoImpl;
import melnotro.branchoffice2.ItemDao;
import melnotro.branchoffice2.PlayNavDao;
import melnotro.branchoffice2.PlayNavDaoImpl;
import melnotro.branchoffice2.QuickNavDaoImpl;
import melnotro.branchoffice2.RecordDao;
import melnotro.branchoffice2.RecordStore;
import melnotro.branchoffice2.SearchHistoryDao;
import melnotro.branchoffice2.SearchHistoryDaoImpl;
import melnotro.branchoffice2.SportDaoBase;
import melnotro.branchoffice2.SportDaoImpl;
import melnotro.branchoffice2.TopicDao;
import melnotro.branchoffice2.TopicDaoImpl;
import melnotro.branchoffice2.TranslationDao;
import melnotro.branchoffice2.TranslationDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase. Each accessor below returns the one DAO instance cached on
 * this object, so two database objects never share DAOs, and every DAO runs its queries against
 * the database that created it.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for playNavDao(); null until the first call. volatile lets a thread that reads a
   * non-null value without taking the lock see a fully constructed PlayNavDaoImpl.
   */
  public volatile PlayNavDao _playNavDao;

  /**
   * Cache for itemDao(), which fills it with a QuickNavDaoImpl.
   */
  public volatile ItemDao _itemDao;

  /**
   * Cache for sportDao(), filled with a SportDaoImpl.
   */
  public volatile SportDaoBase _sportDao;

  /**
   * Cache for filterDao(), filled with a FilterDaoImpl.
   */
  public volatile FilterDao _filterDao;

  /**
   * Cache for branchOfficeHistoryStore(), which fills it with a CarouselDaoImpl; the field name
   * does not match its accessor, so trace its uses by type.
   */
  public volatile BranchOfficeHistoryStore _branchOfficeDao;

  /**
   * Cache for translationDao(), filled with a TranslationDaoImpl.
   */
  public volatile TranslationDao _translationDao;

  /**
   * Cache for recordDao(), which fills it with a BranchOfficeDaoImpl.
   */
  public volatile RecordDao _recordDao;

  /**
   * Cache for searchHistoryDao(), filled with a SearchHistoryDaoImpl.
   */
  public volatile SearchHistoryDao _searchHistoryDao;

  /**
   * Cache for recordStore(), which fills it with a BranchOfficeHistoryDaoImpl.
   */
  public volatile RecordStore _recordStore;

  /**
   * Cache for eventStartDao(), filled with an EventStartDaoImpl.
   */
  public volatile EventStartDao _eventStartDao;

  /**
   * Cache for analysisDao(), filled with an AnalysisDaoImpl.
   */
  public volatile AnalysisDao _analysisDao;

  /**
   * Cache for topicDao(), filled with a TopicDaoImpl.
   */
  public volatile TopicDao _topicDao;

  /**
   * Deletes every row from all twelve tables while keeping the tables themselves, so the schema,
   * the stored version and the identity row in room_master_table stay in place. It must be called
   * from a background thread.
   */
  @Override
  public void clearAllTables() {
    // Fails straight away when called on the main thread, unless the database builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    // Getting the writable connection may open or create the file first, which runs the delegate
    // callbacks below before any DELETE runs.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The twelve deletes share one transaction: if any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls them all back, leaving every
      // table as it was.
      super.beginTransaction();
      // Delete order does not matter, because onValidateSchema expects an empty foreign-key set
      // for every table, so no row can block the delete of another table's row.
      _db.execSQL("DELETE FROM `sports`");
      _db.execSQL("DELETE FROM `filters`");
      _db.execSQL("DELETE FROM `quicknav`");
      _db.execSQL("DELETE FROM `playnav`");
      _db.execSQL("DELETE FROM `carousel`");
      _db.execSQL("DELETE FROM `translations`");
      _db.execSQL("DELETE FROM `branchoffices`");
      _db.execSQL("DELETE FROM `branchofficeshistory`");
      _db.execSQL("DELETE FROM `eventstart`");
      _db.execSQL("DELETE FROM `searchhistory`");
      _db.execSQL("DELETE FROM `analysis`");
      _db.execSQL("DELETE FROM `topics`");
      // Reached only when all twelve deletes have succeeded; this marks the transaction for
      // commit.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the failure path, so the transaction level opened above is
      // always closed, even when a DELETE throws.
      super.endTransaction();
      // Checkpoint the WAL and reclaim space unless still inside an outer transaction
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller already held an outer transaction, endTransaction closed only the nested
      // level and inTransaction is still true. SQLite refuses VACUUM inside a transaction, so the
      // compaction is skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that records which tables were written, so that observers of query results
   * can be told to re-run their queries.
   */
  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // Empty: no table is mapped to a shadow table, so each name is tracked as itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because this schema declares no database views that would need mapping to their base
    // tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracked names must match the CREATE TABLE names exactly. A table left out here would not
    // notify its observers, and a request to observe a name not in this list is rejected.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "sports","filters","quicknav","playnav","carousel","translations","branchoffices","branchofficeshistory","eventstart","searchhistory","analysis","topics");
  }

  /**
   * Returns the SQLite open helper for this database. Its delegate decides what happens when the
   * file is opened: create the tables, migrate them, drop and recreate them, or validate them.
   */
  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // 22 is the schema version. RoomOpenHelper compares it with the version stored in the file to
    // choose between creating the schema, migrating it, or opening and validating it.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(22) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // sports is keyed by its text id. name and icon may be null, while order, favourite and
        // numberMatches must always be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sports` (`id` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `order` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `numberMatches` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key allows the same filter id once per sportId, so ("a","x") and ("a","y")
        // can both be stored, but a second ("a","x") conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filters` (`id` TEXT NOT NULL, `sportId` TEXT NOT NULL, `name` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`, `sportId`))");
        // With AUTOINCREMENT, SQLite never reuses an id. Because clearAllTables deletes rows
        // without resetting the sequence, new rows keep counting up from the last id ever used.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quicknav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order` INTEGER NOT NULL, `url` TEXT NOT NULL, `label` TEXT NOT NULL, `icon` TEXT, `hot` INTEGER NOT NULL, `loggedInOnly` INTEGER NOT NULL)");
        // Same column layout as quicknav, but a separate table with its own id sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playnav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order` INTEGER NOT NULL, `url` TEXT NOT NULL, `label` TEXT NOT NULL, `icon` TEXT, `hot` INTEGER NOT NULL, `loggedInOnly` INTEGER NOT NULL)");
        // carousel ids are plain INTEGER keys without AUTOINCREMENT, so the inserting code
        // supplies them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carousel` (`id` INTEGER NOT NULL, `title` TEXT, `pictureId` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        // One row per translation key. Both columns are NOT NULL, so an entry with a missing
        // translation cannot be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`key` TEXT NOT NULL, `translation` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Forty columns: twelve descriptive ones followed by four opening-time columns (morning
        // start and end, afternoon start and end) for each of the seven days. Apart from id, every
        // column is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `branchoffices` (`id` TEXT NOT NULL, `name` TEXT, `street` TEXT, `municipality` TEXT, `region` TEXT, `zipCode` TEXT, `info` TEXT, `flags` INTEGER, `normName` TEXT, `normMunicipality` TEXT, `latitude` REAL, `longitude` REAL, `monamStart` TEXT, `monamEnd` TEXT, `monpmStart` TEXT, `monpmEnd` TEXT, `tueamStart` TEXT, `tueamEnd` TEXT, `tuepmStart` TEXT, `tuepmEnd` TEXT, `wedamStart` TEXT, `wedamEnd` TEXT, `wedpmStart` TEXT, `wedpmEnd` TEXT, `thuamStart` TEXT, `thuamEnd` TEXT, `thupmStart` TEXT, `thupmEnd` TEXT, `friamStart` TEXT, `friamEnd` TEXT, `fripmStart` TEXT, `fripmEnd` TEXT, `satamStart` TEXT, `satamEnd` TEXT, `satpmStart` TEXT, `satpmEnd` TEXT, `sunamStart` TEXT, `sunamEnd` TEXT, `sunpmStart` TEXT, `sunpmEnd` TEXT, PRIMARY KEY(`id`))");
        // Same forty columns plus roomId in front. The key is still id, not roomId, so there is at
        // most one history row per office id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `branchofficeshistory` (`roomId` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `street` TEXT, `municipality` TEXT, `region` TEXT, `zipCode` TEXT, `info` TEXT, `flags` INTEGER, `normName` TEXT, `normMunicipality` TEXT, `latitude` REAL, `longitude` REAL, `monamStart` TEXT, `monamEnd` TEXT, `monpmStart` TEXT, `monpmEnd` TEXT, `tueamStart` TEXT, `tueamEnd` TEXT, `tuepmStart` TEXT, `tuepmEnd` TEXT, `wedamStart` TEXT, `wedamEnd` TEXT, `wedpmStart` TEXT, `wedpmEnd` TEXT, `thuamStart` TEXT, `thuamEnd` TEXT, `thupmStart` TEXT, `thupmEnd` TEXT, `friamStart` TEXT, `friamEnd` TEXT, `fripmStart` TEXT, `fripmEnd` TEXT, `satamStart` TEXT, `satamEnd` TEXT, `satpmStart` TEXT, `satpmEnd` TEXT, `sunamStart` TEXT, `sunamEnd` TEXT, `sunpmStart` TEXT, `sunpmEnd` TEXT, PRIMARY KEY(`id`))");
        // Maps a text id to one NOT NULL integer timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eventstart` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by deeplink, so each deeplink has at most one row. roomId is NOT NULL but is
        // neither the key nor unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchhistory` (`roomId` INTEGER NOT NULL, `iconResource` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `deeplink` TEXT NOT NULL, `isLive` INTEGER NOT NULL, `sportId` TEXT, PRIMARY KEY(`deeplink`))");
        // Every analysis column is NOT NULL, so a row missing any field is rejected on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `analysis` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `imageId` TEXT NOT NULL, `eventDate` TEXT NOT NULL, `matchId` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same two-column shape as eventstart: a text id and an integer timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table that holds the schema identity string used to check a file on later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored string must stay identical to the first string passed to RoomOpenHelper after
        // the delegate; the helper compares the two on open and rejects a file whose identity
        // differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dff5b5d1ff13497a6b4bef42f036913c')");
      }

      // Used when the schema is rebuilt destructively. IF EXISTS lets it run even when some tables
      // are already missing, and the tables are then created again from scratch.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sports`");
        _db.execSQL("DROP TABLE IF EXISTS `filters`");
        _db.execSQL("DROP TABLE IF EXISTS `quicknav`");
        _db.execSQL("DROP TABLE IF EXISTS `playnav`");
        _db.execSQL("DROP TABLE IF EXISTS `carousel`");
        _db.execSQL("DROP TABLE IF EXISTS `translations`");
        _db.execSQL("DROP TABLE IF EXISTS `branchoffices`");
        _db.execSQL("DROP TABLE IF EXISTS `branchofficeshistory`");
        _db.execSQL("DROP TABLE IF EXISTS `eventstart`");
        _db.execSQL("DROP TABLE IF EXISTS `searchhistory`");
        _db.execSQL("DROP TABLE IF EXISTS `analysis`");
        _db.execSQL("DROP TABLE IF EXISTS `topics`");
        // mCallbacks is null when the builder registered no callbacks. The loop reads the size
        // once and walks the list by index.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback is told that the old tables and all their rows were
            // discarded.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called for a new file after the tables exist; it only forwards the event to the registered
      // callbacks.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration or validation has finished.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The open connection is stored first, and the invalidation tracker is set up on it before
        // any callback runs, so callbacks see a database that is ready for tracked use.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops the full-text-search sync triggers before migration statements run.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after a migration; onOpen still runs afterwards.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // Checks each live table against the column layout that this code expects, in the same order
      // as the CREATE statements. The first mismatch ends the check with a false result whose
      // message holds both layouts, and RoomOpenHelper turns that into an error.
      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Initial capacity 6 matches the six sports columns; the other maps below are sized to
        // their own column counts in the same way.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSports = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        // Column arguments are name, type, not-null flag, 1-based position in the primary key (0
        // when the column is outside the key) and default value. Here id is TEXT, not null and the
        // first key column, matching PRIMARY KEY(`id`).
        _columnsSports.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // The nullable name column gives false; the NOT NULL order column below gives true. Each
        // flag must match its CREATE TABLE clause, or the comparison fails.
        _columnsSports.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSports.put("icon", new androidx.room.util.TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsSports.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsSports.put("favourite", new androidx.room.util.TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        _columnsSports.put("numberMatches", new androidx.room.util.TableInfo.Column("numberMatches", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so the live table must also have no foreign keys and no indices;
        // adding an index only in SQL would make validation fail.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSports = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSports = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSports = new androidx.room.util.TableInfo("sports", _columnsSports, _foreignKeysSports, _indicesSports);
        // Reads the actual columns, keys and indices of the table from the open file.
        final androidx.room.util.TableInfo _existingSports = androidx.room.util.TableInfo.read(_db, "sports");
        // equals compares the expected layout with the one read from the file. On a mismatch the
        // method returns at once, so later tables are not checked.
        if (!_infoSports.equals(_existingSports)) {
          // The message names the table, the entity class in parentheses, and both layouts for
          // comparison.
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "sports(cz.pelvalin.fortuna.model.prematch.response.SportItem).\n"
                  + " Expected:\n" + _infoSports + "\n"
                  + " Found:\n" + _existingSports);
        }
        // filters has two key columns, with positions 1 for id and 2 for sportId, matching the
        // order in PRIMARY KEY(`id`, `sportId`).
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFilters = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsFilters.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFilters.put("sportId", new androidx.room.util.TableInfo.Column("sportId", "TEXT", true, 2, null, 1));
        _columnsFilters.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFilters.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFilters = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFilters = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFilters = new androidx.room.util.TableInfo("filters", _columnsFilters, _foreignKeysFilters, _indicesFilters);
        final androidx.room.util.TableInfo _existingFilters = androidx.room.util.TableInfo.read(_db, "filters");
        if (!_infoFilters.equals(_existingFilters)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "filters(cz.pelvalin.fortuna.model.prematch.response.FilterItem).\n"
                  + " Expected:\n" + _infoFilters + "\n"
                  + " Found:\n" + _existingFilters);
        }
        // The quicknav id is an INTEGER at key position 1; AUTOINCREMENT itself is not part of
        // what is compared.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsQuicknav = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsQuicknav.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQuicknav.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsQuicknav.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsQuicknav.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsQuicknav.put("icon", new androidx.room.util.TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsQuicknav.put("hot", new androidx.room.util.TableInfo.Column("hot", "INTEGER", true, 0, null, 1));
        _columnsQuicknav.put("loggedInOnly", new androidx.room.util.TableInfo.Column("loggedInOnly", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysQuicknav = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesQuicknav = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoQuicknav = new androidx.room.util.TableInfo("quicknav", _columnsQuicknav, _foreignKeysQuicknav, _indicesQuicknav);
        final androidx.room.util.TableInfo _existingQuicknav = androidx.room.util.TableInfo.read(_db, "quicknav");
        if (!_infoQuicknav.equals(_existingQuicknav)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "quicknav(cz.pelvalin.fortuna.model.homepage.QuickNavigationEntity).\n"
                  + " Expected:\n" + _infoQuicknav + "\n"
                  + " Found:\n" + _existingQuicknav);
        }
        // The same seven columns as quicknav, checked against the playnav table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlaynav = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsPlaynav.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlaynav.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsPlaynav.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsPlaynav.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsPlaynav.put("icon", new androidx.room.util.TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsPlaynav.put("hot", new androidx.room.util.TableInfo.Column("hot", "INTEGER", true, 0, null, 1));
        _columnsPlaynav.put("loggedInOnly", new androidx.room.util.TableInfo.Column("loggedInOnly", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlaynav = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPlaynav = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPlaynav = new androidx.room.util.TableInfo("playnav", _columnsPlaynav, _foreignKeysPlaynav, _indicesPlaynav);
        final androidx.room.util.TableInfo _existingPlaynav = androidx.room.util.TableInfo.read(_db, "playnav");
        if (!_infoPlaynav.equals(_existingPlaynav)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "playnav(cz.pelvalin.fortuna.model.homepage.PlayNavigationEntity).\n"
                  + " Expected:\n" + _infoPlaynav + "\n"
                  + " Found:\n" + _existingPlaynav);
        }
        // The carousel id is the only NOT NULL column; the other three may hold null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCarousel = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsCarousel.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCarousel.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCarousel.put("pictureId", new androidx.room.util.TableInfo.Column("pictureId", "TEXT", false, 0, null, 1));
        _columnsCarousel.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCarousel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCarousel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCarousel = new androidx.room.util.TableInfo("carousel", _columnsCarousel, _foreignKeysCarousel, _indicesCarousel);
        final androidx.room.util.TableInfo _existingCarousel = androidx.room.util.TableInfo.read(_db, "carousel");
        if (!_infoCarousel.equals(_existingCarousel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "carousel(cz.pelvalin.fortuna.model.homepage.CarouselItem).\n"
                  + " Expected:\n" + _infoCarousel + "\n"
                  + " Found:\n" + _existingCarousel);
        }
        // translations: key is the single key column and translation must be non-null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTranslations = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsTranslations.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsTranslations.put("translation", new androidx.room.util.TableInfo.Column("translation", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTranslations = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTranslations = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTranslations = new androidx.room.util.TableInfo("translations", _columnsTranslations, _foreignKeysTranslations, _indicesTranslations);
        final androidx.room.util.TableInfo _existingTranslations = androidx.room.util.TableInfo.read(_db, "translations");
        if (!_infoTranslations.equals(_existingTranslations)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "translations(cz.pelvalin.fortuna.persistence.database.TranslationEntity).\n"
                  + " Expected:\n" + _infoTranslations + "\n"
                  + " Found:\n" + _existingTranslations);
        }
        // Capacity 40 covers the 12 descriptive columns plus 7 days times 4 opening-time columns.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBranchOffices = new HashMap<String, androidx.room.util.TableInfo.Column>(40);
        _columnsBranchOffices.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBranchOffices.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("street", new androidx.room.util.TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("municipality", new androidx.room.util.TableInfo.Column("municipality", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("region", new androidx.room.util.TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("zipCode", new androidx.room.util.TableInfo.Column("zipCode", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("info", new androidx.room.util.TableInfo.Column("info", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("flags", new androidx.room.util.TableInfo.Column("flags", "INTEGER", false, 0, null, 1));
        _columnsBranchOffices.put("normName", new androidx.room.util.TableInfo.Column("normName", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("normMunicipality", new androidx.room.util.TableInfo.Column("normMunicipality", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsBranchOffices.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsBranchOffices.put("monamStart", new androidx.room.util.TableInfo.Column("monamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("monamEnd", new androidx.room.util.TableInfo.Column("monamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("monpmStart", new androidx.room.util.TableInfo.Column("monpmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("monpmEnd", new androidx.room.util.TableInfo.Column("monpmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("tueamStart", new androidx.room.util.TableInfo.Column("tueamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("tueamEnd", new androidx.room.util.TableInfo.Column("tueamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("tuepmStart", new androidx.room.util.TableInfo.Column("tuepmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("tuepmEnd", new androidx.room.util.TableInfo.Column("tuepmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("wedamStart", new androidx.room.util.TableInfo.Column("wedamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("wedamEnd", new androidx.room.util.TableInfo.Column("wedamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("wedpmStart", new androidx.room.util.TableInfo.Column("wedpmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("wedpmEnd", new androidx.room.util.TableInfo.Column("wedpmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("thuamStart", new androidx.room.util.TableInfo.Column("thuamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("thuamEnd", new androidx.room.util.TableInfo.Column("thuamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("thupmStart", new androidx.room.util.TableInfo.Column("thupmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("thupmEnd", new androidx.room.util.TableInfo.Column("thupmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("friamStart", new androidx.room.util.TableInfo.Column("friamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("friamEnd", new androidx.room.util.TableInfo.Column("friamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("fripmStart", new androidx.room.util.TableInfo.Column("fripmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("fripmEnd", new androidx.room.util.TableInfo.Column("fripmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("satamStart", new androidx.room.util.TableInfo.Column("satamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("satamEnd", new androidx.room.util.TableInfo.Column("satamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("satpmStart", new androidx.room.util.TableInfo.Column("satpmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("satpmEnd", new androidx.room.util.TableInfo.Column("satpmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("sunamStart", new androidx.room.util.TableInfo.Column("sunamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("sunamEnd", new androidx.room.util.TableInfo.Column("sunamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("sunpmStart", new androidx.room.util.TableInfo.Column("sunpmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOffices.put("sunpmEnd", new androidx.room.util.TableInfo.Column("sunpmEnd", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBranchOffices = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBranchOffices = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBranchOffices = new androidx.room.util.TableInfo("branchoffices", _columnsBranchOffices, _foreignKeysBranchOffices, _indicesBranchOffices);
        final androidx.room.util.TableInfo _existingBranchOffices = androidx.room.util.TableInfo.read(_db, "branchoffices");
        if (!_infoBranchOffices.equals(_existingBranchOffices)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "branchoffices(cz.pelvalin.fortuna.model.branchoffice.BranchOffice).\n"
                  + " Expected:\n" + _infoBranchOffices + "\n"
                  + " Found:\n" + _existingBranchOffices);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBranchOfficesHistory = new HashMap<String, androidx.room.util.TableInfo.Column>(41);
        // roomId is not null but has key position 0, because this table is keyed by id alone. This
        // makes 41 columns in all.
        _columnsBranchOfficesHistory.put("roomId", new androidx.room.util.TableInfo.Column("roomId", "INTEGER", true, 0, null, 1));
        _columnsBranchOfficesHistory.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBranchOfficesHistory.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("street", new androidx.room.util.TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("municipality", new androidx.room.util.TableInfo.Column("municipality", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("region", new androidx.room.util.TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("zipCode", new androidx.room.util.TableInfo.Column("zipCode", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("info", new androidx.room.util.TableInfo.Column("info", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("flags", new androidx.room.util.TableInfo.Column("flags", "INTEGER", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("normName", new androidx.room.util.TableInfo.Column("normName", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("normMunicipality", new androidx.room.util.TableInfo.Column("normMunicipality", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("monamStart", new androidx.room.util.TableInfo.Column("monamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("monamEnd", new androidx.room.util.TableInfo.Column("monamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("monpmStart", new androidx.room.util.TableInfo.Column("monpmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("monpmEnd", new androidx.room.util.TableInfo.Column("monpmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("tueamStart", new androidx.room.util.TableInfo.Column("tueamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("tueamEnd", new androidx.room.util.TableInfo.Column("tueamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("tuepmStart", new androidx.room.util.TableInfo.Column("tuepmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("tuepmEnd", new androidx.room.util.TableInfo.Column("tuepmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("wedamStart", new androidx.room.util.TableInfo.Column("wedamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("wedamEnd", new androidx.room.util.TableInfo.Column("wedamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("wedpmStart", new androidx.room.util.TableInfo.Column("wedpmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("wedpmEnd", new androidx.room.util.TableInfo.Column("wedpmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("thuamStart", new androidx.room.util.TableInfo.Column("thuamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("thuamEnd", new androidx.room.util.TableInfo.Column("thuamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("thupmStart", new androidx.room.util.TableInfo.Column("thupmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("thupmEnd", new androidx.room.util.TableInfo.Column("thupmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("friamStart", new androidx.room.util.TableInfo.Column("friamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("friamEnd", new androidx.room.util.TableInfo.Column("friamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("fripmStart", new androidx.room.util.TableInfo.Column("fripmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("fripmEnd", new androidx.room.util.TableInfo.Column("fripmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("satamStart", new androidx.room.util.TableInfo.Column("satamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("satamEnd", new androidx.room.util.TableInfo.Column("satamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("satpmStart", new androidx.room.util.TableInfo.Column("satpmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("satpmEnd", new androidx.room.util.TableInfo.Column("satpmEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("sunamStart", new androidx.room.util.TableInfo.Column("sunamStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("sunamEnd", new androidx.room.util.TableInfo.Column("sunamEnd", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("sunpmStart", new androidx.room.util.TableInfo.Column("sunpmStart", "TEXT", false, 0, null, 1));
        _columnsBranchOfficesHistory.put("sunpmEnd", new androidx.room.util.TableInfo.Column("sunpmEnd", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBranchOfficesHistory = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBranchOfficesHistory = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBranchOfficesHistory = new androidx.room.util.TableInfo("branchofficeshistory", _columnsBranchOfficesHistory, _foreignKeysBranchOfficesHistory, _indicesBranchOfficesHistory);
        final androidx.room.util.TableInfo _existingBranchOfficesHistory = androidx.room.util.TableInfo.read(_db, "branchofficeshistory");
        if (!_infoBranchOfficesHistory.equals(_existingBranchOfficesHistory)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "branchofficeshistory(cz.pelvalin.fortuna.model.branchoffice.BranchOfficeHistoryEntity).\n"
                  + " Expected:\n" + _infoBranchOfficesHistory + "\n"
                  + " Found:\n" + _existingBranchOfficesHistory);
        }
        // eventstart: a text key plus a not-null timestamp.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsEventstart = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsEventstart.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEventstart.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEventstart = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesEventstart = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoEventstart = new androidx.room.util.TableInfo("eventstart", _columnsEventstart, _foreignKeysEventstart, _indicesEventstart);
        final androidx.room.util.TableInfo _existingEventstart = androidx.room.util.TableInfo.read(_db, "eventstart");
        if (!_infoEventstart.equals(_existingEventstart)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "eventstart(cz.pelvalin.fortuna.persistence.database.EventStartEntity).\n"
                  + " Expected:\n" + _infoEventstart + "\n"
                  + " Found:\n" + _existingEventstart);
        }
        // searchhistory: seven columns, with only deeplink in the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSearchhistory = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsSearchhistory.put("roomId", new androidx.room.util.TableInfo.Column("roomId", "INTEGER", true, 0, null, 1));
        _columnsSearchhistory.put("iconResource", new androidx.room.util.TableInfo.Column("iconResource", "INTEGER", true, 0, null, 1));
        _columnsSearchhistory.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSearchhistory.put("subtitle", new androidx.room.util.TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        // deeplink is listed fifth but has key position 1, because the position counts order
        // within the key, not order within the table.
        _columnsSearchhistory.put("deeplink", new androidx.room.util.TableInfo.Column("deeplink", "TEXT", true, 1, null, 1));
        _columnsSearchhistory.put("isLive", new androidx.room.util.TableInfo.Column("isLive", "INTEGER", true, 0, null, 1));
        _columnsSearchhistory.put("sportId", new androidx.room.util.TableInfo.Column("sportId", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSearchhistory = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSearchhistory = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSearchhistory = new androidx.room.util.TableInfo("searchhistory", _columnsSearchhistory, _foreignKeysSearchhistory, _indicesSearchhistory);
        final androidx.room.util.TableInfo _existingSearchhistory = androidx.room.util.TableInfo.read(_db, "searchhistory");
        if (!_infoSearchhistory.equals(_existingSearchhistory)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "searchhistory(cz.pelvalin.fortuna.model.search.SearchResultHistoryItem).\n"
                  + " Expected:\n" + _infoSearchhistory + "\n"
                  + " Found:\n" + _existingSearchhistory);
        }
        // analysis: every column, the key included, is expected to be not null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAnalysis = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsAnalysis.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAnalysis.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsAnalysis.put("imageId", new androidx.room.util.TableInfo.Column("imageId", "TEXT", true, 0, null, 1));
        _columnsAnalysis.put("eventDate", new androidx.room.util.TableInfo.Column("eventDate", "TEXT", true, 0, null, 1));
        _columnsAnalysis.put("matchId", new androidx.room.util.TableInfo.Column("matchId", "TEXT", true, 0, null, 1));
        _columnsAnalysis.put("text", new androidx.room.util.TableInfo.Column("text", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAnalysis = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAnalysis = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAnalysis = new androidx.room.util.TableInfo("analysis", _columnsAnalysis, _foreignKeysAnalysis, _indicesAnalysis);
        final androidx.room.util.TableInfo _existingAnalysis = androidx.room.util.TableInfo.read(_db, "analysis");
        if (!_infoAnalysis.equals(_existingAnalysis)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "analysis(cz.pelvalin.fortuna.model.prematch.response.AnalysisItem).\n"
                  + " Expected:\n" + _infoAnalysis + "\n"
                  + " Found:\n" + _existingAnalysis);
        }
        // topics is checked last, with the same two-column shape as eventstart.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTopics = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsTopics.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTopics.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTopics = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTopics = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTopics = new androidx.room.util.TableInfo("topics", _columnsTopics, _foreignKeysTopics, _indicesTopics);
        final androidx.room.util.TableInfo _existingTopics = androidx.room.util.TableInfo.read(_db, "topics");
        if (!_infoTopics.equals(_existingTopics)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "topics(cz.pelvalin.fortuna.persistence.database.TopicEntity).\n"
                  + " Expected:\n" + _infoTopics + "\n"
                  + " Found:\n" + _existingTopics);
        }
        // Reached only after all twelve tables have matched, so a true result covers the whole
        // schema.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dff5b5d1ff13497a6b4bef42f036913c", "fd252480bc66bed4db31527e14da702d");
    // The database file name comes from the builder configuration. A null name gives an in-memory
    // database that disappears when it is closed.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration picks the SQLite implementation that wraps the open
    // callback built above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an empty list, so no migration comes from here; the spec map passed in is not read.
   */
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns an empty set, so no AutoMigrationSpec instance has to be supplied to the builder.
   */
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes that its implementation reports needing. Each
   * key here is paired with the same class its accessor instantiates, for example ItemDao with
   * QuickNavDaoImpl, and any change to an accessor must be reflected here too.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayNavDao.class, PlayNavDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, QuickNavDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SportDaoBase.class, SportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FilterDao.class, FilterDaoImpl.getRequiredConverters());
    // BranchOfficeHistoryStore is paired with CarouselDaoImpl, the class that
    // branchOfficeHistoryStore() creates.
    _typeConvertersMap.put(BranchOfficeHistoryStore.class, CarouselDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TranslationDao.class, TranslationDaoImpl.getRequiredConverters());
    // RecordDao and RecordStore take their converters from BranchOfficeDaoImpl and
    // BranchOfficeHistoryDaoImpl, matching recordDao() and recordStore().
    _typeConvertersMap.put(RecordDao.class, BranchOfficeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordStore.class, BranchOfficeHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventStartDao.class, EventStartDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnalysisDao.class, AnalysisDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TopicDao.class, TopicDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: the first read skips the lock once the field is set, and the
   * second check inside synchronized(this) stops two racing threads from each creating an
   * instance. Without volatile, a lock-free reader could see a DAO that is not fully constructed.
   */
  @Override
  public AnalysisDao analysisDao() {
    if (_analysisDao != null) {
      return _analysisDao;
    } else {
      synchronized(this) {
        if(_analysisDao == null) {
          // The DAO receives this database, so it runs its queries against the connection and the
          // invalidation tracker set up here.
          _analysisDao = new AnalysisDaoImpl(this);
        }
        return _analysisDao;
      }
    }
  }

  /**
   * Returns a BranchOfficeDaoImpl as the RecordDao, created once per database object under the
   * same locking scheme.
   */
  @Override
  public RecordDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new BranchOfficeDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }

  /**
   * Returns a BranchOfficeHistoryDaoImpl as the RecordStore, created at most once.
   */
  @Override
  public RecordStore recordStore() {
    if (_recordStore != null) {
      return _recordStore;
    } else {
      synchronized(this) {
        if(_recordStore == null) {
          _recordStore = new BranchOfficeHistoryDaoImpl(this);
        }
        return _recordStore;
      }
    }
  }

  /**
   * Returns a CarouselDaoImpl typed as BranchOfficeHistoryStore and caches it in _branchOfficeDao.
   */
  @Override
  public BranchOfficeHistoryStore branchOfficeHistoryStore() {
    if (_branchOfficeDao != null) {
      return _branchOfficeDao;
    } else {
      synchronized(this) {
        if(_branchOfficeDao == null) {
          _branchOfficeDao = new CarouselDaoImpl(this);
        }
        return _branchOfficeDao;
      }
    }
  }

  /**
   * Lazily creates the EventStartDaoImpl. Every accessor locks on this object, so concurrent first
   * calls to different accessors wait on each other briefly.
   */
  @Override
  public EventStartDao eventStartDao() {
    if (_eventStartDao != null) {
      return _eventStartDao;
    } else {
      synchronized(this) {
        if(_eventStartDao == null) {
          _eventStartDao = new EventStartDaoImpl(this);
        }
        return _eventStartDao;
      }
    }
  }

  /**
   * Lazily creates the FilterDaoImpl the first time it is needed.
   */
  @Override
  public FilterDao filterDao() {
    if (_filterDao != null) {
      return _filterDao;
    } else {
      synchronized(this) {
        if(_filterDao == null) {
          _filterDao = new FilterDaoImpl(this);
        }
        return _filterDao;
      }
    }
  }

  /**
   * Lazily creates the PlayNavDaoImpl, which is tied to this database.
   */
  @Override
  public PlayNavDao playNavDao() {
    if (_playNavDao != null) {
      return _playNavDao;
    } else {
      synchronized(this) {
        if(_playNavDao == null) {
          _playNavDao = new PlayNavDaoImpl(this);
        }
        return _playNavDao;
      }
    }
  }

  /**
   * Returns a QuickNavDaoImpl as the ItemDao, created only once.
   */
  @Override
  public ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new QuickNavDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }

  /**
   * Lazily creates the SearchHistoryDaoImpl the first time it is needed.
   */
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  /**
   * Returns a SportDaoImpl typed as SportDaoBase, created only once.
   */
  @Override
  public SportDaoBase sportDao() {
    if (_sportDao != null) {
      return _sportDao;
    } else {
      synchronized(this) {
        if(_sportDao == null) {
          _sportDao = new SportDaoImpl(this);
        }
        return _sportDao;
      }
    }
  }

  /**
   * Lazily creates the TopicDaoImpl the first time it is needed.
   */
  @Override
  public TopicDao topicDao() {
    if (_topicDao != null) {
      return _topicDao;
    } else {
      synchronized(this) {
        if(_topicDao == null) {
          _topicDao = new TopicDaoImpl(this);
        }
        return _topicDao;
      }
    }
  }

  /**
   * Lazily creates the TranslationDaoImpl; once the field is set, later calls return without
   * taking the lock.
   */
  @Override
  public TranslationDao translationDao() {
    if (_translationDao != null) {
      return _translationDao;
    } else {
      synchronized(this) {
        if(_translationDao == null) {
          _translationDao = new TranslationDaoImpl(this);
        }
        return _translationDao;
      }
    }
  }
}
