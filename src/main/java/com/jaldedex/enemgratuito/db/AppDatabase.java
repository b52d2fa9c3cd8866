/*
 * Provides the app's single Room database, which starts from a prebuilt SQLite file shipped in the
 * assets. The first getDatabase call takes a lock and copies that asset to the database path named
 * questoes13, unless the file already exists. Only after the copy does it ask Room to open a
 * database with the same name, so Room opens the copied data instead of a new empty file. The
 * instance, the lock and the log tag are static fields shared by every caller, and
 * AppDatabase_Impl supplies the DAO getters.
 */
package com.jaldedex.enemgratuito.db;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Holder for the static helpers; callers reach the database through
     * AppDatabase.companion.getDatabase.
     */
    public static final Companion companion = new Companion();
    /**
     * Volatile, so a thread that passes the unlocked null check in getDatabase still sees a fully
     * built instance.
     */
    private static volatile AppDatabase instance;
    private static final String tag;
    /**
     * The single monitor that guards creation in getDatabase, shared by all callers.
     */
    private static final Object lock = new Object();

    static {
        // The class's simple name, used as the log tag when the asset copy fails.
        String simpleName = AppDatabase.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "AppDatabase::class.java.simpleName");
        tag = simpleName;
    }

    public abstract PerolaDao getPerolaDao();

    public abstract QuestionDao getQuestionDao();

    public static final class Companion {
        private Companion() {
        }

        // Copies the prepackaged database out of the assets when it is not installed yet.
        private final void copyDatabaseFromAssets(Context context) {
            // databaseName must equal the name given to Room.databaseBuilder in getDatabase, or
            // Room opens a different, empty file and the copied data is never read.
            String DATABASE_RAW_PATH = "app assets/images/pxkz13.png";
            String databaseName = "questoes13";
            FileOutputStream output = null;
            InputStream input = null;
            File databasePath = context.getDatabasePath(databaseName);
            try {
                // An existing file means an earlier copy finished, because a failed copy deletes
                // its file, so the stored answers are kept.
                if (databasePath.exists()) {
                    return;
                }
                // Runs before the copy and removes every database the context lists, not only
                // older ones.
                deleteOldDatabases(context);
                input = context.getAssets().open(DATABASE_RAW_PATH);
                Intrinsics.checkExpressionValueIsNotNull(input, "context.assets.open(DATABASE_RAW_PATH)");
                Intrinsics.checkExpressionValueIsNotNull(databasePath, "dbPath");
                // The databases directory may not exist yet on a fresh install, so it is created
                // first.
                databasePath.getParentFile().mkdirs();
                databasePath.createNewFile();
                output = new FileOutputStream(databasePath);
                // The file is copied in chunks of at most 1024 bytes.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    // read returns -1 at the end of the stream; a result of 0 also ends the copy
                    // here. Both streams are flushed and closed on this path only.
                    if (read > 0) {
                        output.write(buffer, 0, read);
                    } else {
                        output.flush();
                        output.close();
                        input.close();
                        return;
                    }
                }

            } catch (IOException ioe) {
                // The error is only logged, so getDatabase still goes on to build Room. A partial
                // copy is removed, so the next start copies again.
                Log.e(AppDatabase.getTag(), "Failed to open file", ioe);
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException ignored) {
                }
                databasePath.delete();
            }
        }

        /**
         * Calls deleteDatabase once for each name in databaseList; nothing happens when the list
         * is empty.
         */
        private final void deleteOldDatabases(Context context) {
            String[] databaseList = context.databaseList();
            for (String databaseName : databaseList) {
                context.deleteDatabase(databaseName);
            }
        }

        public final AppDatabase getDatabase(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (AppDatabase.getInstance() == null) {
                synchronized (AppDatabase.getLock()) {
                    // Another thread may have built it while this one waited for the lock.
                    if (AppDatabase.getInstance() == null) {
                        // The copy must finish before build so that Room opens the copied file.
                        // The application context keeps the long-lived database from holding on to
                        // an activity.
                        AppDatabase.companion.copyDatabaseFromAssets(context);
                        AppDatabase.setInstance(androidx.room.Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "questoes13").build());
                    }
                }
            }
            // After the first call this returns the cached instance without taking the lock.
            return AppDatabase.getInstance();
        }
    }

    /**
     * getDatabase calls this only while it holds lock.
     */
    public static final void setInstance(AppDatabase appDatabase) {
        instance = appDatabase;
    }

    public static final Object getLock() {
        return lock;
    }

    public static final AppDatabase getInstance() {
        return instance;
    }

    public static final String getTag() {
        return tag;
    }
}
