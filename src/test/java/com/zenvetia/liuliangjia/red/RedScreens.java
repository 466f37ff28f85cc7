/*
 * Shared helpers on top of AppHarness: a fake phone book registered under the contacts authority,
 * main-looper idling, and row taps that scroll the row into view first. They also wait for the
 * friends picker's data and make clicks that check and return the started screen's intent.
 */
package com.zenvetia.liuliangjia.red;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.TaorbToFriendActivity;

import org.robolectric.Robolectric;

/** What the red-packet tests share: the device's contacts, list taps, following started screens. */
abstract class RedScreens extends AppHarness {

    /** The device's phone book: name, number pairs. */
    public static class Contacts extends ContentProvider {
        /**
         * Alternating name, number entries, so their count must be even; the array is static, so
         * contacts() sets it and every query reads it.
         */
        static String[] entries = {};

        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each pair fills the first two requested columns, so the projection must name exactly
            // two columns, name first; MatrixCursor rejects rows of another width.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < entries.length; i += 2) c.addRow(new Object[]{entries[i], entries[i + 1]});
            return c;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void contacts(String... nameNumber) {
        Contacts.entries = nameNumber;
        // Registering under ContactsContract's authority makes the app's contact queries reach
        // this provider.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Taps the list row at position as a finger does. */
    static void tapRow(ListView list, int position) {
        idle();
        // A row out of view has no child view, so the list scrolls to it and lays out before the
        // click.
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            idle();
        }
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
        idle();
    }

    /** The friends picker once the user's master and apprentices are in. */
    TaorbToFriendActivity friends(Intent i) {
        final TaorbToFriendActivity f = start(TaorbToFriendActivity.class, i);
        // A set adapter marks the friends as loaded.
        waitFor(() -> friendList(f).getAdapter() != null);
        return f;
    }

    static ListView friendList(TaorbToFriendActivity f) { return (ListView) f.findViewById(R.id.country_lvcountry); }


    /** Clicks the view and returns the screen it starts, checked against the expected class. */
    static Intent click(Activity a, int id, Class<?> expected) {
        a.findViewById(id).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, and it returns null when nothing
        // started, which fails the test here.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
