/*
 * Caches wallet movements in one SQLite table keyed by movement id and account. Each movement is
 * stored as Gson JSON next to the columns used to filter and sort. insertMovements upserts a batch
 * in a single transaction. getAllMovement reads rows back one page at a time for one account,
 * newest date first.
 */
package com.fenroLix.daodatabase

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.fenroLix.datamodel.Movement
import com.google.gson.Gson

/**
 * The local database: wallet movements already fetched, by account, newest first.
 */
class FenrolixLocalDB private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private val walletMovementsDao = WalletMovementsDao()

    fun walletMovementsrDao() = walletMovementsDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $MOVEMENT (id TEXT, account_id INTEGER, date TEXT, data TEXT, " +
                    "PRIMARY KEY (id, account_id))"
        )
    }

    /**
     * A version bump drops the table and recreates it empty, so stored movements are lost and must
     * be fetched again.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $MOVEMENT")
        onCreate(db)
    }

    inner class WalletMovementsDao {
        private val gson = Gson()

        /**
         * date is a TEXT column and sorts as text, so the order is chronological only for a format
         * that sorts lexically. Each page holds at most PAGE_SIZE rows; for example, offset 40
         * returns rows 41 to 60.
         */
        fun getAllMovement(offset: Int, accountId: Int): List<Movement> =
            readableDatabase.rawQuery(
                "SELECT data FROM $MOVEMENT WHERE account_id = ? ORDER BY date DESC LIMIT ? OFFSET ?",
                arrayOf(accountId.toString(), PAGE_SIZE.toString(), offset.toString())
            ).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }
                    .map { gson.fromJson(it, Movement::class.java) }.toList()
            }

        fun insertMovements(movements: List<Movement>) {
            val db = writableDatabase
            db.beginTransaction()
            try {
                // CONFLICT_REPLACE lets a re-fetched movement overwrite its stored copy instead of
                // failing on the composite key. The transaction makes the whole batch land at once
                // or not at all.
                movements.forEach {
                    db.insertWithOnConflict(MOVEMENT, null, ContentValues().apply {
                        put("id", it.id)
                        // A null accountId is stored as 0, so those rows are read back only with
                        // accountId 0.
                        put("account_id", it.accountId ?: 0)
                        put("date", it.date)
                        put("data", gson.toJson(it))
                    }, SQLiteDatabase.CONFLICT_REPLACE)
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    companion object {
        private const val DATABASE_NAME = "fenrolix.db"
        private const val DATABASE_VERSION = 1
        private const val MOVEMENT = "movement"
        private const val PAGE_SIZE = 20

        /**
         * Each call creates a new helper on the application context, so no Activity is held and no
         * instance is shared.
         */
        fun getInstance(context: Context) = FenrolixLocalDB(context.applicationContext)
    }
}
