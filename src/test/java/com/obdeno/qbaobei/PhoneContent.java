package com.obdeno.qbaobei;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.jf.gallery.data.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What a phone holds that the app reads through content providers, for the job tests and
 * AppStart: the pictures of its media store (Robolectric.setupContentProvider(Pictures.class,
 * "media")) and its address book (AddressBook.class, authority of Phone.CONTENT_URI).
 */
public final class PhoneContent {

    private PhoneContent() {
    }

    /** The media store: a row per picture, as MediaStore's provider answers the album. */
    public static class Pictures extends Rows {
        public static final List<MediaItem> PHOTOS = new ArrayList<MediaItem>();
        /** The size of each picture: enough for every size the album asks for (covers 600x600, the crop 800x600). */
        public static final int WIDTH = 1280;
        public static final int HEIGHT = 960;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection); // _id, _data, date_added, width, height
            for (MediaItem photo : PHOTOS) {
                rows.addRow(new Object[]{Long.valueOf(photo.id), photo.name, photo.dateAdded, WIDTH, HEIGHT});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }

    /** The address book: a row per number, each a name and a number as the phone shows them. */
    public static class AddressBook extends Rows {
        public static final List<String[]> CONTACTS = new ArrayList<String[]>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER, Phone._ID});
            for (int i = 0; i < CONTACTS.size(); i++) {
                rows.addRow(new Object[] {CONTACTS.get(i)[0], CONTACTS.get(i)[1], i + 1});
            }
            return rows;
        }
    }

    /** A provider that only answers queries. */
    abstract static class Rows extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
