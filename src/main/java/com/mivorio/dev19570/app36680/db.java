/*
 * Content provider over a SQLite entries table. query and insert ignore the URI's path and go
 * straight to the table through EntriesOpenHelper; each insert notifies CONTENT_URI, the URI that
 * every cursor from query watches. update and delete change nothing and return 0, and getType
 * returns null. openFile serves an entry's thumbnail from the cache directory and downloads it on
 * the first request.
 */
package com.mivorio.dev19570.app36680;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The app's content provider of feed entries. An entry's URI opened as a file gives its thumbnail.
 */
public final class db extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.mivorio.dev19570.app36680.db/entries");

    private EntriesOpenHelper helper;

    /**
     * The entries of one section in the order the feed list shows them, newest first.
     */
    static Cursor sectionEntries(ContentResolver resolver, long source) {
        // The source is a bound argument, and pubdate DESC puts the newest entry first.
        return resolver.query(CONTENT_URI, null, "source=?", new String[]{String.valueOf(source)}, "pubdate DESC");
    }

    @Override
    public boolean onCreate() {
        helper = new EntriesOpenHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri argument is unused; rows are filtered only by selection.
        Cursor cursor = helper.getReadableDatabase().query("entries", projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on error, and that id is appended to the returned URI
        // as is.
        long id = helper.getWritableDatabase().insert("entries", null, values);
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * The entry's thumbnail, fetched once from its thumb (or media_link) URL into the cache.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id from the URI's last segment names the cache file; entry 42 uses thumb_42.
        String id = String.valueOf(ContentUris.parseId(uri));
        File file = new File(getContext().getCacheDir(), "thumb_" + id);
        if (!file.exists()) {
            Cursor cursor = query(uri, new String[]{"thumb", "media_link"}, "_id=?", new String[]{id}, null);
            String url = "";
            if (cursor.moveToFirst()) {
                // An empty thumb falls back to media_link; with no matching row the url stays
                // empty.
                url = cursor.getString(0).equals("") ? cursor.getString(1) : cursor.getString(0);
            }
            cursor.close();
            // The download goes into a .part file that is renamed only after a full copy, so the
            // exists check never serves a half-written thumbnail.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, and the loop stops on any count of
                // zero or less.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // Any IOException, a malformed URL included, is rethrown as FileNotFoundException,
                // the checked exception openFile declares.
                throw new FileNotFoundException(url);
            }
            part.renameTo(file);
        }
        // The descriptor is read-only; callers get the cached bytes.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
