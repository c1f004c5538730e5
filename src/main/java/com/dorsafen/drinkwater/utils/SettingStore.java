/*
 * Stores a small set of typed settings as JSON text in a single SQLite key/value table and keeps
 * them cached in memory. init records the application context, clears the cache and reloads every
 * registered key through getAll, decoding each value to the type registered in storeFields;
 * getters read only that cache. saveSetting updates the cache and writes the row, replacing any
 * earlier row with the same key. Database access goes through the nested DatabaseSupplier, a
 * lazily created singleton that opens the writable database on demand. destroy closes it and
 * clears the context, and database access fails until init runs again.
 */
package com.dorsafen.drinkwater.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SettingStore {

    private boolean inited = false;
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "setting";
    private static final String KEY_COLUMN = "key";
    private static final String VALUE_COLUMN = "value";
    private static final String DATABASE_NAME = "main.v1.db";

    /**
     * The key column is the primary key, which is what lets CONFLICT_REPLACE in store overwrite
     * the previous value for a key; updated_time holds the last write time in epoch milliseconds.
     */
    private static final String SETTING_TABLE_CREATE = String.format(
            "CREATE TABLE IF not exists `%s` (`%s` varchar(128) not null PRIMARY KEY, `%s` TEXT NOT NULL, updated_time BIGINT not null)",
            TABLE_NAME, KEY_COLUMN, VALUE_COLUMN);

    /**
     * Pause after each failed attempt to open the database in ensureDatabase.
     */
    private static final int SLEEP_TIME_MS = 30;

    private static final String SC_ACCEPT_KEY = "sc_accept_time";

    /**
     * Registry of known keys and the Java type each one's JSON decodes to. getAll loads only these
     * keys, and getSetting returns null for any other key, so a new setting has to be registered
     * here.
     */
    private static Map<String, Class<?>> storeFields = new HashMap<>();
    static {
        storeFields.put(SC_ACCEPT_KEY, Long.class);
    }
    /**
     * Single instance created eagerly and shared by all callers, so init and destroy change state
     * that every caller sees.
     */
    private static final SettingStore inst = new SettingStore();
    public static SettingStore getInstance() {
        return inst;
    }
    protected SettingStore() {
    }

    /**
     * Static and shared; it is null before init and after destroy, and getSupplier throws while it
     * is null.
     */
    private static Context appContext = null;
    /**
     * ConcurrentHashMap rejects null values, so getAll skips keys with no stored row instead of
     * putting null.
     */
    private Map<String, Object> dataMap = new ConcurrentHashMap<>();
    public void init(Activity activity) {
        appContext = activity.getApplicationContext();
        // Clearing first drops values cached before an earlier destroy, so the map reflects only
        // what the database holds now.
        dataMap.clear();
        getAll();
        inited = true;
    }

    public void destroy() {
        getSupplier().closeDatabase();
        appContext = null;
        inited = false;
    }

    private void getAll() {
        for(Map.Entry<String, Class<?>> item : storeFields.entrySet()) {
            String val = getByKey(item.getKey());
            if (val != null) {
                // A new Gson instance decodes the stored text into the registered type; for
                // example, the text 12345 becomes the Long 12345 for sc_accept_time.
                dataMap.put(item.getKey(), new Gson().fromJson(val, item.getValue()));
            }
        }
    }

    /**
     * Returns the cached timestamp, or null when none is stored; the cast holds because getAll
     * decodes this key as Long.
     */
    public Long getSCAcceptTime() {
		return (Long)getSetting(SC_ACCEPT_KEY);
	}

    public void saveSCAcceptTime(Long value) {
		saveSetting(SC_ACCEPT_KEY, value);
	}

	/**
	 * Returns null both for an unregistered key and for a registered key that has no cached value.
	 */
	private Object getSetting(String key) {
		Class<?> metaType = storeFields.get(key);
		if (metaType == null) {
			return null;
		}
		if (!dataMap.containsKey(key)) {
			return null;
		}
		return dataMap.get(key);
	}

	/**
	 * The cache is updated before the write, so a failed database write still changes what
	 * getSetting returns until the next init. A Long 12345 is stored as the JSON text 12345.
	 */
	private void saveSetting(String key, Object value) {
		dataMap.put(key, value);
		store(key, new Gson().toJson(value));
	}

    private void store(String key, String val) {
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_COLUMN, key);
            values.put(VALUE_COLUMN, val);
            values.put("updated_time", System.currentTimeMillis());
            // Errors here are only logged, so callers cannot tell whether the row was written.
            getSupplier().get().insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception error) {
            Log.e("Storage", "store error", error);
        }
    }

    /**
     * Returns the raw JSON text of the first matching row, or null when there is none or the query
     * throws. The key is bound as a selection argument rather than placed in the SQL string.
     */
    private String getByKey(String key) {
        try {
            SQLiteDatabase database = getSupplier().get();
            String[] columns = new String[]{VALUE_COLUMN};
            String selection = String.format("`%s`=?", KEY_COLUMN);
            String[] selectionArgs = new String[]{key};
            // try-with-resources closes the cursor on every path, including the early return.
            try (Cursor cursor = database.query(TABLE_NAME, columns, selection, selectionArgs, null, null, null)) {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        } catch (Exception error) {
            Log.e("Storage", "getByKey error", error);
        }
        return null;
    }

    /**
     * Throws before init and after destroy; otherwise it returns the supplier singleton, which is
     * built from the first context passed in and reused after that.
     */
    private DatabaseSupplier getSupplier() {
        if (appContext == null) {
            throw new IllegalArgumentException("Storage not initialized yet, need to call Storage.init(context) in Application.");

        }
        return DatabaseSupplier.getInstance(appContext);
    }

    /**
     * SQLiteOpenHelper kept as a process-wide singleton that owns the one SQLiteDatabase
     * connection; onCreate builds the setting table when the database file is first created.
     */
    private static class DatabaseSupplier extends SQLiteOpenHelper {
        @SuppressLint("StaticFieldLeak")
        private static DatabaseSupplier mInstance;
        private long mMaximumDatabaseSize;
        private Context mContext;
        @Nullable
        private SQLiteDatabase mDb;

        DatabaseSupplier(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            // 600 × 1024 × 1024 = 629,145,600 bytes, applied as the size cap after each successful
            // open in ensureDatabase.
            mMaximumDatabaseSize = 600L * 1024L * 1024L;
            mContext = context;
        }

        /**
         * Double-checked lazy creation that holds the application context; before the first
         * creation, a null context makes it return null.
         */
        public static DatabaseSupplier getInstance(Context context) {
            if (mInstance == null) {
                synchronized (DatabaseSupplier.class) {
                    if (mInstance == null && context != null) {
                        mInstance = new DatabaseSupplier(context.getApplicationContext());
                    }
                }
            }

            return mInstance;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SETTING_TABLE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // DO NOTHING!!!
        }
        /**
         * Opens the database only when there is none or it was closed. It makes at most two
         * attempts, pausing SLEEP_TIME_MS after each failure and calling deleteDatabase before the
         * second, and rethrows the last SQLiteException if both fail.
         */
        private synchronized void ensureDatabase() {
            SQLiteException tried = null;
            if (mDb == null || !mDb.isOpen()) {
                for (int i = 0; i < 2; i++) {
                    try {
                        if (i > 0) {
                            deleteDatabase();
                        }
                        mDb = getWritableDatabase();
                        tried = null;
                        break;
                    } catch (SQLiteException e) {
                        tried = e;
                        try {
                            Thread.sleep(SLEEP_TIME_MS);
                        } catch (InterruptedException interruptedException) {
                            // Restores the interrupt flag so code higher up can still see the
                            // interruption.
                            Thread.currentThread().interrupt();
                        }
                    }
                }

                if (mDb == null && tried != null) {
                    throw tried;
                }

                if (mDb != null) {
                    mDb.setMaximumSize(mMaximumDatabaseSize);
                }
            }
        }

        /**
         * Every database use goes through here, so the connection is reopened lazily after
         * closeDatabase.
         */
        public synchronized SQLiteDatabase get() {
            ensureDatabase();
            return mDb;
        }

        private synchronized boolean deleteDatabase() {
            return false;
        }

        public synchronized int clear() {return 0;}

        private synchronized void closeDatabase() {
            if (mDb != null && mDb.isOpen()) {
                mDb.close();
                // Setting mDb to null makes the next get open a fresh connection.
                mDb = null;
            }
        }

        private synchronized void clearAndCloseDatabase() {

        }
    }
}
