/*
 * Keeps cached statistics events in StatDatabase's table until they are deleted. A single lazily
 * built instance serves the process, with its database helper made from AdSdkManager's context.
 * Events go in one at a time or as a batch and come out ordered by cache time. They leave by
 * session id, once marked uploaded, or all at once. Each Stat field maps one to one onto a column,
 * with booleans stored as 1 or 0.
 */
package com.telmeno.core.statistics.cache.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.telmeno.core.adcore.core.AdSdkManager;

import java.util.ArrayList;
import java.util.List;

/** The cached statistics events, kept in {@link StatDatabase} until they are uploaded. */
public class StatRepository {

    /**
     * volatile lets the double-checked locking below publish a fully built instance to other
     * threads.
     */
    private static volatile StatRepository instance;

    private final StatDatabase database;

    private StatRepository(StatDatabase database) {
        this.database = database;
    }

    public static StatRepository getInstance() {
        if (instance == null) {
            synchronized (StatRepository.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each building a database helper.
                if (instance == null) {
                    instance = new StatRepository(new StatDatabase(AdSdkManager.getContext()));
                }
            }
        }
        return instance;
    }

    public static StatDatabase getDatabase() {
        return getInstance().database;
    }

    public void insert(Stat stat) {
        // CONFLICT_REPLACE makes re-inserting an event with an existing session id replace the old
        // row instead of failing, so an event stays a single row.
        database.getWritableDatabase().insertWithOnConflict(StatDatabase.TABLE, null, values(stat),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertAll(List<Stat> stats) {
        // All inserts share one transaction: if any insert throws, none of the batch stays. An
        // empty list commits nothing.
        database.runInTransaction(() -> {
            for (Stat stat : stats) {
                insert(stat);
            }
            return null;
        });
    }

    /** The cached events, oldest first. */
    public List<Stat> queryStats() {
        List<Stat> stats = new ArrayList<>();
        // Orders by stat_cache_time ascending. Rows with equal times come back in no fixed order.
        try (Cursor cursor = database.getReadableDatabase().query(StatDatabase.TABLE, null, null, null, null, null,
                "stat_cache_time")) {
            while (cursor.moveToNext()) {
                Stat stat = new Stat();
                stat.sessionId = cursor.getString(cursor.getColumnIndexOrThrow("session_id"));
                stat.eventName = cursor.getString(cursor.getColumnIndexOrThrow("event_name"));
                stat.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                stat.statCacheTime = cursor.getLong(cursor.getColumnIndexOrThrow("stat_cache_time"));
                // Any nonzero value reads as true, which matches the 1 or 0 that values() writes.
                stat.uploadEnable = cursor.getInt(cursor.getColumnIndexOrThrow("upload_enable")) != 0;
                stat.uploadSuccess = cursor.getInt(cursor.getColumnIndexOrThrow("upload_success")) != 0;
                stats.add(stat);
            }
        }
        return stats;
    }

    public int count() {
        // queryNumEntries returns a long; the cast assumes the table holds fewer than
        // Integer.MAX_VALUE rows.
        return (int) DatabaseUtils.queryNumEntries(database.getReadableDatabase(), StatDatabase.TABLE);
    }

    public void deleteBySessionIds(List<String> sessionIds) {
        database.runInTransaction(() -> {
            for (String sessionId : sessionIds) {
                // Ids with no row are skipped without error, and all the deletes commit together.
                database.getWritableDatabase().delete(StatDatabase.TABLE, "session_id = ?", new String[]{sessionId});
            }
            return null;
        });
    }

    /** Drops the events that were uploaded already. */
    public void cleanUp() {
        // "1" matches the value values() stores for uploadSuccess true, so rows not yet uploaded
        // stay.
        database.getWritableDatabase().delete(StatDatabase.TABLE, "upload_success = ?", new String[]{"1"});
    }

    public void clearAll() {
        // A null where clause deletes every row.
        database.getWritableDatabase().delete(StatDatabase.TABLE, null, null);
    }

    private static ContentValues values(Stat stat) {
        ContentValues values = new ContentValues();
        values.put("session_id", stat.sessionId);
        values.put("event_name", stat.eventName);
        values.put("content", stat.content);
        values.put("stat_cache_time", stat.statCacheTime);
        values.put("upload_enable", stat.uploadEnable ? 1 : 0);
        values.put("upload_success", stat.uploadSuccess ? 1 : 0);
        return values;
    }
}
