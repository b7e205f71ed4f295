/*
 * Serves images as PNG files in the cache directory, keyed by ids from one counter that starts at
 * 100. addPhoto writes a bitmap to its file and adds a row that query returns. insert only records
 * the values and reserves a file path, with no row, so the bytes the app later writes through
 * openFile land in that file. openFile maps a URI's trailing id to its file. query ignores
 * selection and sort order and returns every added photo; delete and update change nothing and
 * return 0.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The gallery for the tests: images kept as files, listed by query, written through insert. */
public class FakeMediaProvider extends ContentProvider {
    /**
     * The ContentValues of each insert call, in call order, for the tests to inspect.
     */
    public final List<ContentValues> inserted = new ArrayList<>();
    /**
     * Files for both added and inserted ids, looked up by openFile.
     */
    public final Map<Long, File> files = new HashMap<>();
    /**
     * Rows of {id, album, orientation} that query turns into cursor rows.
     */
    public final List<Object[]> photos = new ArrayList<>();
    private long nextId = 100;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Adds a gallery photo (id, album, orientation) and returns its id. */
    public long addPhoto(Bitmap bitmap, String album) throws IOException {
        // Ids come from the same counter as insert, so they never collide.
        long id = nextId++;
        File file = new File(getContext().getCacheDir(), "media_" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        files.put(id, file);
        // Orientation is always 0, so the photo needs no turning.
        photos.add(new Object[]{id, album, 0});
        return id;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        inserted.add(values);
        // Only a path is reserved here; the file itself is created when opened for writing, since
        // a mode such as "w" includes the create flag.
        files.put(id, new File(getContext().getCacheDir(), "media_" + id + ".png"));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] photo : photos) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // _id and orientation map to their own fields; every other requested column gets
                // the album name.
                row[i] = projection[i].equals("_id") ? photo[0] : projection[i].equals("orientation") ? photo[2] : photo[1];
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseId reads the URI's last path segment as the id; an id with no file throws
        // FileNotFoundException.
        File file = files.get(ContentUris.parseId(uri));
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // parseMode turns a mode string such as "r" or "w" into the open flags.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
