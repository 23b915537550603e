/*
 * Opens the SQLite file feeds.db at schema version 1 and, on first creation, builds the one
 * entries table that FeedParser.store fills. It holds one row per feed item, keyed by an
 * autoincrement _id and tagged with its source.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the entries table behind db.
 */
final class EntriesOpenHelper extends SQLiteOpenHelper {

    EntriesOpenHelper(Context context) {
        super(context, "feeds.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // pubdate is TEXT because the stored date form sorts correctly as text.
        database.execSQL("CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, source INTEGER, "
                + "title TEXT, summary TEXT, link TEXT, content TEXT, pubdate TEXT, thumb TEXT, media_link TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
