/*
 * Implements the Room database for two tables, questions and perolas, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the tables in a new file, checks
 * on open that the existing tables match the expected columns, and passes create and open events
 * on to any registered callbacks. Each DAO getter builds its DAO once, on first use, over this
 * database. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.jaldedex.enemgratuito.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The schema here must match the database copied from the assets; any column name, type or
 * nullability difference fails the check in validateMigration.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Created lazily by getQuestionDao; volatile so the unlocked first check sees a fully built
     * DAO.
     */
    private volatile QuestionDao _questionDao;

    /**
     * Created lazily by getPerolaDao under the same pattern as _questionDao.
     */
    private volatile PerolaDao _perolaDao;

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The 1 is the schema version. The two hashes passed at the end are compared by Room
        // against the hash stored in room_master_table, and a file whose hash matches neither
        // fails to open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Runs only when SQLite reports a new database, such as when no copied file is in
                // place; the tables then start empty.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `number` INTEGER NOT NULL, `opt_right` INTEGER NOT NULL, `image_pos` INTEGER NOT NULL, `area` INTEGER NOT NULL, `language` INTEGER NOT NULL, `text1` TEXT NOT NULL, `text2` TEXT NOT NULL, `text3` TEXT NOT NULL, `text4` TEXT NOT NULL, `item1` TEXT NOT NULL, `item2` TEXT NOT NULL, `item3` TEXT NOT NULL, `item4` TEXT NOT NULL, `item5` TEXT NOT NULL, `answered_right_count` INTEGER NOT NULL, `answered_wrong_count` INTEGER NOT NULL, `answered_right_total` INTEGER NOT NULL, `answered_wrong_total` INTEGER NOT NULL, `answer` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `perolas` (`id` INTEGER NOT NULL, `perola` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, which must be the same string as the first hash
                // passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4915f44c35cb94764da0e6eefd458477')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Drops only the two entity tables; room_master_table is kept.
                _db.execSQL("DROP TABLE IF EXISTS `questions`");
                _db.execSQL("DROP TABLE IF EXISTS `perolas`");
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mCallbacks is null when the builder registered no callbacks, and getDatabase
                // registers none.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mDatabase is stored before the invalidation tracker is set up, because the
                // tracker works through this open connection.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before a migration runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The capacity of 21 equals the number of columns. Each Column takes the name, the
                // SQL type, a not-null flag and the position in the primary key: 1 for id and 0
                // for every other column.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsQuestions = new HashMap<String, androidx.room.util.TableInfo.Column>(21);
                _columnsQuestions.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsQuestions.put("year", new androidx.room.util.TableInfo.Column("year", "INTEGER", true, 0));
                _columnsQuestions.put("number", new androidx.room.util.TableInfo.Column("number", "INTEGER", true, 0));
                _columnsQuestions.put("opt_right", new androidx.room.util.TableInfo.Column("opt_right", "INTEGER", true, 0));
                _columnsQuestions.put("image_pos", new androidx.room.util.TableInfo.Column("image_pos", "INTEGER", true, 0));
                _columnsQuestions.put("area", new androidx.room.util.TableInfo.Column("area", "INTEGER", true, 0));
                _columnsQuestions.put("language", new androidx.room.util.TableInfo.Column("language", "INTEGER", true, 0));
                _columnsQuestions.put("text1", new androidx.room.util.TableInfo.Column("text1", "TEXT", true, 0));
                _columnsQuestions.put("text2", new androidx.room.util.TableInfo.Column("text2", "TEXT", true, 0));
                _columnsQuestions.put("text3", new androidx.room.util.TableInfo.Column("text3", "TEXT", true, 0));
                _columnsQuestions.put("text4", new androidx.room.util.TableInfo.Column("text4", "TEXT", true, 0));
                _columnsQuestions.put("item1", new androidx.room.util.TableInfo.Column("item1", "TEXT", true, 0));
                _columnsQuestions.put("item2", new androidx.room.util.TableInfo.Column("item2", "TEXT", true, 0));
                _columnsQuestions.put("item3", new androidx.room.util.TableInfo.Column("item3", "TEXT", true, 0));
                _columnsQuestions.put("item4", new androidx.room.util.TableInfo.Column("item4", "TEXT", true, 0));
                _columnsQuestions.put("item5", new androidx.room.util.TableInfo.Column("item5", "TEXT", true, 0));
                _columnsQuestions.put("answered_right_count", new androidx.room.util.TableInfo.Column("answered_right_count", "INTEGER", true, 0));
                _columnsQuestions.put("answered_wrong_count", new androidx.room.util.TableInfo.Column("answered_wrong_count", "INTEGER", true, 0));
                _columnsQuestions.put("answered_right_total", new androidx.room.util.TableInfo.Column("answered_right_total", "INTEGER", true, 0));
                _columnsQuestions.put("answered_wrong_total", new androidx.room.util.TableInfo.Column("answered_wrong_total", "INTEGER", true, 0));
                _columnsQuestions.put("answer", new androidx.room.util.TableInfo.Column("answer", "TEXT", true, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesQuestions = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoQuestions = new androidx.room.util.TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
                // Reads the schema that is actually in the file. equals compares the columns,
                // foreign keys and indices, so one differing type or not-null flag throws and the
                // database is not opened.
                final androidx.room.util.TableInfo _existingQuestions = androidx.room.util.TableInfo.read(_db, "questions");
                if (!_infoQuestions.equals(_existingQuestions)) {
                    throw new IllegalStateException("Migration didn't properly handle questions(com.jaldedex.enemgratuito.db.QuestionEntry).\n"
                            + " Expected:\n" + _infoQuestions + "\n"
                            + " Found:\n" + _existingQuestions);
                }
                // The same check as for questions, with two columns and id again as the only key
                // column.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPerolas = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
                _columnsPerolas.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPerolas.put("perola", new androidx.room.util.TableInfo.Column("perola", "TEXT", true, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPerolas = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesPerolas = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoPerolas = new androidx.room.util.TableInfo("perolas", _columnsPerolas, _foreignKeysPerolas, _indicesPerolas);
                final androidx.room.util.TableInfo _existingPerolas = androidx.room.util.TableInfo.read(_db, "perolas");
                if (!_infoPerolas.equals(_existingPerolas)) {
                    throw new IllegalStateException("Migration didn't properly handle perolas(com.jaldedex.enemgratuito.db.PerolaEntry).\n"
                            + " Expected:\n" + _infoPerolas + "\n"
                            + " Found:\n" + _existingPerolas);
                }
            }
        }, "4915f44c35cb94764da0e6eefd458477", "5190eab4efba3092576e7d9b890acae6");
        // The helper takes the database name and factory from Room's configuration and gets
        // _openCallback as its SQLite callback, so the checks above run whenever the file is
        // opened.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers are told about changes to these two tables only; no shadow tables or views are
        // mapped.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "questions", "perolas");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction; if either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `questions`");
            _db.execSQL("DELETE FROM `perolas`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint writes logged pages back to the main file first. VACUUM cannot
            // run inside a transaction, so it is skipped when an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PerolaDao getPerolaDao() {
        // Double-checked creation: the fast path skips the lock, and the check inside the lock
        // stops two threads from each building a DAO.
        if (_perolaDao != null) {
            return _perolaDao;
        } else {
            synchronized(this) {
                if(_perolaDao == null) {
                    _perolaDao = new PerolaDaoImpl(this);
                }
                return _perolaDao;
            }
        }
    }

    @Override
    public QuestionDao getQuestionDao() {
        // Same double-checked creation as getPerolaDao, locking on this database.
        if (_questionDao != null) {
            return _questionDao;
        } else {
            synchronized(this) {
                if(_questionDao == null) {
                    _questionDao = new QuestionDaoImpl(this);
                }
                return _questionDao;
            }
        }
    }
}
