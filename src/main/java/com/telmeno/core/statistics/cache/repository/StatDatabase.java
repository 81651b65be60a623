/*
 * Keeps the statistics cache in an SQLite file with one table, keyed by session id, and offers a
 * transaction wrapper around that table. StatRepository does all its reads and writes through this
 * helper. Its batch inserts and deletes go through runInTransaction, so each batch commits as a
 * whole or not at all.
 */
package com.telmeno.core.statistics.cache.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import java.util.concurrent.Callable;

/** The statistics cache's database: one table of {@link Stat}s. */
public class StatDatabase extends SQLiteOpenHelper {

    /**
     * Table name that StatRepository also uses in every query, insert and delete.
     */
    static final String TABLE = "stat";

    private final InvalidationTracker invalidationTracker = new InvalidationTracker();

    StatDatabase(Context context) {
        super(context, "ad_stat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // session_id is the primary key, so StatRepository's CONFLICT_REPLACE insert overwrites
        // any row with the same id; the two flags are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + TABLE + " (session_id TEXT PRIMARY KEY, event_name TEXT, content TEXT,"
                + " stat_cache_time INTEGER, upload_enable INTEGER, upload_success INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    /** Runs {@code body} in one transaction: its writes stay only if it returns. */
    public <V> V runInTransaction(Callable<V> body) {
        SQLiteDatabase db = getWritableDatabase();
        // setTransactionSuccessful runs only after body returns, so any throw leaves the finally
        // block's endTransaction to roll back every write made inside body.
        db.beginTransaction();
        try {
            V result = body.call();
            db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked exceptions from the Callable are wrapped, so callers only ever see unchecked
            // ones; runtime exceptions pass through unchanged.
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    /** Ends the transaction that a locked database left open. */
    public void endTransaction() {
        SQLiteDatabase db = getWritableDatabase();
        // The guard skips endTransaction when no transaction is open on this thread, where the
        // call would otherwise throw.
        if (db.inTransaction()) {
            db.endTransaction();
        }
    }
}
