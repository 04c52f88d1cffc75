/*
 * Serves the app's contacts, vCard data, avatar images, personal presence, instant messages and
 * communication history through one content provider. All of it is backed by a single SQLite
 * database opened in onCreate. query, insert, update, delete and getType each pass the uri through
 * the shared static UriMatcher to an integer code, then act on the matching table or view. Several
 * paths start background work first: a contact's vCard, avatar or the user's own details are
 * re-synced when a sync column holds UPDATING. Deleting one contact marks it DELETING, broadcasts
 * the change and queues an HTTP DELETE to the server. openFile writes a contact's image, or a
 * default avatar, to app-private storage and hands back a read-only descriptor.
 */
package com.evrizo.mobile.android.providers;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.evrizo.mobile.android.ContactsManager;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.PersonalPresenceManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.VcardSyncManager;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.AvatarCache;
import com.evrizo.mobile.android.ContactDeleteSuccessListener;
import com.evrizo.mobile.android.ContactDeleteErrorListener;
import com.android.volley.Request;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.network3.StringBodyRequest;

import app.db.DatabaseHelper;

public class ContactsProvider extends ContentProvider {

	/**
	 * Public uris callers use to address each table or view. Their authority matches the one
	 * registered in the matcher below, so each resolves to a code.
	 */
	public static final Uri contactsUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/contacts");
	public static final Uri vcardUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/vcard");
	public static final Uri imageUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/image");
	public static final Uri personalPresenceUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/personal_presence");
	public static final Uri personalDetailsUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/personal_details");
	public static final Uri personalDetailsNoFieldsUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/personal_details_no_fields");
	public static final Uri rawContactsUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/raw_contacts");
	public static final Uri imsessionsUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/imsessions");
	public static final Uri immessagesUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/immessages");
	public static final Uri missedCallsUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/missed_calls");
	public static final Uri voicemailsUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/voicemails");
	public static final Uri inboxUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/inbox");
	public static final Uri inboxNoVoicemailUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/inbox_no_voicemail");
	public static final Uri historyUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/history");
	public static final Uri historyRawUri = Uri.parse("content://com.evrizo.mobile.android.tele2.contact/history_raw");
	
	/**
	 * Columns read from the newest stored message of a session when insert decides whether to
	 * merge an incoming message into it.
	 */
	public static final String[] immessageColumns = {"session", "cid", "mType", "time", "mData", "mId"};
	/**
	 * Maps uris under this provider's authority to the integer codes that every switch below
	 * dispatches on. It is built once in the static block.
	 */
	public static final UriMatcher uriMatcher;

	/**
	 * Writable database shared by every operation; it stays null until onCreate has run.
	 */
	public SQLiteDatabase database;

	/**
	 * Names written to or compared against text sync columns. Query paths compare a column with
	 * UPDATING.name() to decide whether to start a refresh, and contact deletion writes DELETING.
	 */
	public enum SyncState {
		UPDATING, POSTING, DELETING
	}

	static {
		Uri.parse("content://com.evrizo.mobile.android.tele2.contact/delete");
		Uri.parse("content://com.evrizo.mobile.android.tele2.contact/personal_presence_");
		Uri.parse("content://com.evrizo.mobile.android.tele2.contact/raw_data");
		Uri.parse("content://com.evrizo.mobile.android.tele2.contact/unread");
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "image/*", 6);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "contacts", 2);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "contacts/*", 1);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "vcard/*", 3);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "raw_contacts", 7);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "raw_data", 8);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "personal_presence", 9);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "personal_presence_", 13);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "personal_details", 10);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "personal_details_no_fields", 24);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "delete", 12);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 4);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", SearchManager.SUGGEST_URI_PATH_QUERY, 4);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "imsessions", 14);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "imsessions/*", 16);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "immessages", 15);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "immessages/*", 17);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "unread", 18);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "history", 19);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "missed_calls", 20);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "voicemails", 21);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "inbox", 25);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "history_raw", 22);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "directories", 23);
		uriMatcher.addURI("com.evrizo.mobile.android.tele2.contact", "inbox_no_voicemail", 26);
	}

	@Override
	public final int delete(final Uri uri, String selection, String[] selectionArgs) {
		switch (uriMatcher.match(uri)) {
		
		// Deleting one contact (contacts/<id>). The id is the last path segment, lower-cased for
		// the lookup and the server call.
		case 1:

			// The contact is marked DELETING first, through update's code-1 path. That path
			// ignores the empty where and matches on the raw second path segment, so the mark is
			// written before any row removal or network call.
			ContentValues contentValues = new ContentValues();
			contentValues.put("contactSync", SyncState.DELETING.name());
			update(uri, contentValues, "", new String[] {});

			// Reads the contact to check its type. A missing row only skips local removal; the
			// server request below is still sent.
			Cursor c = database.query("contacts", null, "id = ?",
					new String[] { uri.getLastPathSegment().toLowerCase() },
					null, null, null);

			try {
				if (c != null && c.moveToFirst()) {
					// Only a contact whose type is PERSONAL is removed locally right away. Other
					// types keep their row, now marked DELETING.
					if (AppUtils.getStringColumn(c, "type").equals("PERSONAL"))
						database.delete("contacts", "id = ?",
								new String[] { uri.getLastPathSegment()
										.toLowerCase() });
				}
			} finally {
				if (c != null) {
					c.close();
				}
			}

			ContactsManager contactManager = ContactsManager.getInstance();
			final String userIdentity = uri
					.getLastPathSegment().toLowerCase();

			// The server request is made only when a contacts endpoint url exists. The id is
			// appended as a path segment, e.g. a base ending in /contacts with id alice becomes
			// /contacts/alice.
			Uri url = ApiUrls.contactsListUrl();

			if (null != url) {
				url = url.buildUpon().appendPath(userIdentity).build();
				final String fUrl = url.toString();
				// Broadcasts that deletion has started, with the contact id and state 256, before
				// the request is queued. A NullPointerException from the application instance is
				// swallowed so the request is still sent.
				final Intent intent = new Intent(
						"CONTACT_DELETE_STATE");
				intent.putExtra("contact_id",
						userIdentity);
				intent.putExtra(
						"state",
						256);
				try {
					EvrizoApplication.MainThread.getInstance().sendBroadcast(intent);
				} catch (NullPointerException e) {
				}

				// Asynchronous Volley DELETE, so its outcome is handled by the listeners after
				// delete has returned. Both listeners receive the id, and the error listener also
				// gets the ContactsManager.
				StringBodyRequest eRequest = new StringBodyRequest(
						Request.Method.DELETE, fUrl,
						new ContactDeleteSuccessListener(
								userIdentity), new ContactDeleteErrorListener(
								contactManager, userIdentity));
				EvrizoApplication.MainThread.getInstance().getVolleyManager()
						.createRequestQueue().add(eRequest);
			}
			break;

		// raw_contacts deletes straight from contacts with the caller's selection, with no sync
		// mark and no server call.
		case 7:
			return database.delete("contacts", selection, selectionArgs);

		case 6:
			// The image rows of the contact in the path segment are removed, and the count is not
			// reported.
			database.delete("images", "cid = ?",
					new String[] { uri.getPathSegments().get(1) });
			return 0;

		// vcard/<id> removes every data row of that contact, keyed on the second path segment as
		// given (not lower-cased).
		case 3:
			return database.delete("data", "cid = ?",
					new String[] { uri.getPathSegments().get(1) });

		// raw_data deletes from data with the caller's selection but reports 0.
		case 8:
			database.delete("data", selection, selectionArgs);
			return 0;

		case 9:
			return database.delete("pers_pres", selection, selectionArgs);

		// Full local wipe of the contact, image, presence, messaging and manager tables. Each
		// statement runs on its own, so a failure partway leaves the earlier tables already
		// emptied.
		case 12:

			database.execSQL("DELETE FROM contacts");
			database.execSQL("DELETE FROM data");
			database.execSQL("DELETE FROM images");
			database.execSQL("DELETE FROM pers_pres");

			database.execSQL("DELETE FROM immessages");

			database.execSQL("DELETE FROM imsessions");

			database.execSQL("DELETE FROM managers");

			break;

		case 14:
		case 15:
		case 16:
		case 18:
			// Matches again to pick the messaging table. Only imsessions and immessages delete
			// rows; the per-session and unread codes fall through to return 0.
			switch (uriMatcher.match(uri)) {

			case 14:
				return database.delete("imsessions",
						selection, selectionArgs);

			case 15:
				return database.delete("immessages",
						selection, selectionArgs);

			case 16:
				break;

			case 18:
				break;
			}
			break;
		// Every history uri deletes from the one comhistory table, so the caller's selection
		// applies to all history entries whichever view uri was used.
		case 19:
		case 20:
		case 21:
		case 25:
		case 26:
			return database.delete("comhistory",
					selection, selectionArgs);
		case 22:
			return database.delete("comhistory",
					selection, selectionArgs);
		}
		return 0;
	}

	/**
	 * Returns MIME types for some codes only. vcard shares the contacts directory type, and codes
	 * not listed (images, presence, personal details, raw tables, per-session) return null.
	 */
	@Override
	public final String getType(Uri uri) {
		switch (uriMatcher.match(uri)) {
		case 1:
			return "vnd.android.cursor.item/vnd.evrizo.contacts";
		case 2:
		case 3:
			return "vnd.android.cursor.dir/vnd.evrizo.contacts";
		case 4:
			return SearchManager.SUGGEST_MIME_TYPE;
		case 14:
			return "vnd.android.cursor.dir/vnd.evrizo.imsessions";
		case 15:
			return "vnd.android.cursor.dir/vnd.evrizo.immessages";
		case 19:
			return "vnd.android.cursor.dir/vnd.evrizo.history";
		case 20:
			return "vnd.android.cursor.item/vnd.evrizo.history.missed_calls";
		case 21:
			return "vnd.android.cursor.dir/vnd.evrizo.history.voicemails";
		case 22:
			return "vnd.android.cursor.dir/vnd.evrizo.history.history_raw";
		case 25:
			return "vnd.android.cursor.dir/vnd.evrizo.history.inbox";
		case 26:
			return "vnd.android.cursor.dir/vnd.evrizo.history.inbox_no_voicemail";
		default:
			return null;
		}
	}

	/**
	 * Inserts into the table chosen by the uri code and returns a base uri with the new row id
	 * appended, or null on failure. The base uri can differ from the table: image rows come back
	 * under contactsUri and every history code under historyUri.
	 */
	@Override
	public final Uri insert(final Uri uri, ContentValues initialValues) {
		long rowId = 0;

		switch (uriMatcher.match(uri)) {
		case 2:
		case 1:

			// Both contacts and contacts/<id> insert a new contacts row; the id segment is not
			// used.
			rowId = database.insert("contacts", "null",
					initialValues);
			if (rowId > 0) {
				Uri url = ContentUris.withAppendedId(contactsUri, rowId);
				return url;
			}
			break;

		case 3:

			rowId = database.insert("data", "null",
					initialValues);
			if (rowId > 0) {
				Uri url = ContentUris.withAppendedId(vcardUri, rowId);
				return url;
			}
			break;

		// images/<id> inserts the image row, then writes the current time in milliseconds into
		// that contact's imgSync. That replaces any UPDATING value, so queryImages no longer
		// starts a fetch for it.
		case 6:
			rowId = database.insert("images", "null",
					initialValues);
			if (rowId > 0) {
				Uri url = ContentUris.withAppendedId(contactsUri, rowId);

				// update the flag for last updated
				ContentValues values = new ContentValues();
				values.put("imgSync", System.currentTimeMillis());
				database.update("contacts",
						values, "id = ?", new String[] { uri
								.getPathSegments().get(1) });

				return url;
			}
			// a failed insert falls through to the presence insert

		case 9:
			rowId = database.insert("pers_pres", "null",
					initialValues);
			if (rowId > 0) {
				Uri url = ContentUris.withAppendedId(personalPresenceUri,
						rowId);
				return url;
			}
			break;

		case 14:
		case 15:
		case 16:

		case 18:
			switch (uriMatcher.match(uri)) {

			case 14:

				rowId = database.insert("imsessions",
						"", initialValues);
				if (rowId > 0) {
					Uri _uri = ContentUris.withAppendedId(imsessionsUri,
							rowId);
					return _uri;
				}
				break;
			case 15:

				// Fetches the newest message of the incoming session. Sorting by time descending
				// with LIMIT 1 appended to the order clause yields at most one row.
				String[] selectionArgs = { initialValues
						.getAsString("session") };
				String sortOrder = "time DESC LIMIT 1";

				Cursor immessage = database.query(
						"immessages",
						immessageColumns, "session = ? ",
						selectionArgs, null, null, sortOrder);

				// merge with the latest message of the session when it has the same type and sender
				try {
					if (immessage != null && immessage.getCount() == 1) {
						immessage.moveToFirst();
						// mType, cid and time are read without null checks. A row merges only when
						// type and sender match the newest stored message of the session and the
						// new time is later than that message's time.
						if (initialValues.getAsString("mType").equals(
								AppUtils.getStringColumn(immessage,
										"mType"))
								&& initialValues.getAsString("cid").equals(
										AppUtils.getStringColumn(
												immessage, "cid"))
								&& initialValues.getAsLong("time") > AppUtils
										.getTimeColumn(immessage)) {
							// Worked example: a stored message with mData hi and mId 5, and an
							// incoming one from the same cid and type with mData there and mId 6.
							// The merged row has mData hi, newline, there, and mId 5,6.
							StringBuilder sb = new StringBuilder();
							sb.append(
									AppUtils.getStringColumn(immessage,
											"mData"))
									.append("\n")
									.append(initialValues
											.getAsString("mData"));
							initialValues.put("mData", sb.toString());
							sb = new StringBuilder();
							sb.append(
									AppUtils.getStringColumn(immessage,
											"mId"))
									.append(",")
									.append(initialValues
											.getAsString("mId"));
							initialValues.put("mId", sb.toString());
							// The stored row is found by its old time, and the incoming time is
							// written into it, so the merged row takes the new, later time.
							// Callers get the request uri back, not a row uri.
							database.update(
									"immessages",
									initialValues,
									"session = ? AND time = ?",
									new String[] {
											initialValues
													.getAsString("session"),
											AppUtils.getStringColumn(
													immessage, "time") });
							return uri;
						}
					}
				} finally {
					if (immessage != null) {
						immessage.close();
					}
				}

				// With no merge, a new row is inserted. If that insert fails, the request uri is
				// returned rather than null.
				rowId = database.insert("immessages",
						"", initialValues);
				if (rowId > 0) {
					Uri _uri = ContentUris.withAppendedId(immessagesUri,
							rowId);
					return _uri;
				}
				return uri;
			}
			break;
		case 19:
		case 20:
		case 21:
		case 25:
		case 26:
			// History inserts copy the values (an empty set when null) into comhistory. historyUri
			// observers are notified before the result is checked, so they are notified even when
			// the insert fails.
			ContentValues values = initialValues != null ? new ContentValues(
					initialValues) : new ContentValues();
			rowId = database.insert("comhistory",
					"null", values);

			EvrizoApplication.MainThread.getInstance().getContentResolver()
					.notifyChange(historyUri, null);
			if (rowId > 0) {
				Uri url = ContentUris.withAppendedId(historyUri, rowId);
				return url;
			}
			break;
		default:
			return null;

		}
		return null;
	}

	/**
	 * Opens the writable database once per provider instance. Returning false reports to the
	 * system that the provider failed to start.
	 */
	@Override
	public final boolean onCreate() {
		DatabaseHelper dbHelper = new DatabaseHelper(getContext());
		database = dbHelper.getWritableDatabase();
		return (database == null) ? false : true;
	}

	/**
	 * Serves a contact's image as a file. It takes the blob from queryImages, or a quality-100
	 * JPEG of the default large avatar when the contact has no image row. The bytes are written to
	 * <id>.jpg in the app's files directory, which is opened read-only. Returns null on I/O
	 * failure or when the name resolves outside that directory.
	 */
	@Override
	public final ParcelFileDescriptor openFile(Uri uri, String mode) {

		// This also starts an avatar fetch when the contact's imgSync is UPDATING, so the bytes
		// served now are the ones stored before that fetch.
		final Cursor cursor = queryImages(uri, null, null, null, null);
		byte[] data = null;
		if (cursor.getCount() > 0) {
			
			try {

				cursor.moveToFirst();
				if (!TextUtils.isEmpty("data")) {
					try {
						// If the image rows lack a data column, the lookup throws and data is left
						// null.
						data = cursor.getBlob(cursor.getColumnIndexOrThrow("data"));
					} catch (IllegalArgumentException e) {
						data = null;
					}
				}
			} finally {
				cursor.close();
			}
		} else {
			// use default image
			BitmapDrawable defIconDrawable = ((BitmapDrawable) getContext()
					.getResources().getDrawable(
							R.drawable.ic_voip_avatar_large_b));
			Bitmap defIcon = defIconDrawable.getBitmap();

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			defIcon.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			data = stream.toByteArray();
			cursor.close();
		}

		FileOutputStream os = null;
		try {
			// The file name comes from the second path segment, e.g. image/alice becomes
			// alice.jpg.
			final String fName = uri.getPathSegments().get(1) + ".jpg";

			// Both paths are made canonical, and the file's parent must be the files directory
			// itself. A name that resolves to any other directory returns null before anything is
			// written.
			File dir = getContext().getFilesDir().getCanonicalFile();
			File imageFile = new File(dir, fName).getCanonicalFile();
			if (!dir.equals(imageFile.getParentFile())) {
				return null;
			}

			// Written with MODE_PRIVATE, replacing any earlier copy. The stream is closed before
			// the descriptor is opened, so the reader gets the full bytes.
			os = getContext().openFileOutput(imageFile.getName(),
					Context.MODE_PRIVATE);
			os.write(data);
			os.flush();
			os.close();

			return ParcelFileDescriptor.open(imageFile,
					ParcelFileDescriptor.MODE_READ_ONLY);

		} catch (IOException e1) {

		}
		cursor.close();
		return null;
	}

	/**
	 * Answers reads by uri code. Most cases query one table or view with the caller's arguments
	 * and register a notification uri so the cursor refreshes on change. Null entries in
	 * selectionArgs are first replaced in place with empty strings, which changes the caller's
	 * array.
	 */
	@Override
	public final Cursor query(final Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor c;

		if (selectionArgs != null) {
			for (int i = 0; i < selectionArgs.length; i++) {
				if (selectionArgs[i] == null) {
					selectionArgs[i] = ""; // missing arguments become empty strings
				}
			}
		}

		switch (uriMatcher.match(uri)) {

		// contacts/<text> is a prefix search. The lower-cased last segment plus % fills all four
		// placeholders, matching lastMatch, first name, last name, or data1 of the listed data
		// types. For example, contacts/Ann searches ann% in each. The caller's projection,
		// selection and args are not used.
		case 1:
			SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
			builder.setTables("contacts");

			selectionArgs = new String[] {
					uri.getLastPathSegment().toLowerCase() + "%",
					uri.getLastPathSegment().toLowerCase() + "%",
					uri.getLastPathSegment().toLowerCase() + "%",
					uri.getLastPathSegment().toLowerCase() + "%" };

			// DISTINCT collapses the repeated contact rows the left join produces when a contact
			// has several data rows.
			builder.setTables("contacts LEFT JOIN data ON contacts.id = data.cid");
			builder.setDistinct(true);

			String[] contactsTableProjection = { "contacts._id AS _id",
					"id",
					"fname",
					"lname",
					"company",
					"pnumber",
					"incall",
					"contacts.type AS type",
					"inlist",
					"act_id",
					"act_exp",
					"note", "avail",
					"idle", "caps",
					"imgver",
					"vcaver",
					"role",
					"vcardSync",
					"imgSync",
					"collaboration" };

			c = builder
					.query(database,
							contactsTableProjection,
							"(lastMatch LIKE ? ) OR (fname LIKE ? ) OR ( lname LIKE ? ) OR ( data.type IN (8,9,10,11,12,13,100,3) AND data1 LIKE ? )",
							selectionArgs, null, null, sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			return c;

		// Contact list: only rows with inlist = 1, ordered by first name unless a sort order is
		// given. The caller's selection is replaced.
		case 2:

			ContactsManager contactManager = ContactsManager.getInstance();
			final String contactsetag = "";

			if (!TextUtils.isEmpty(contactsetag)) {
				Message message = Message.obtain();
				message.arg1 = 1;
				message.what = 1;
				message.obj = contactsetag;
				contactManager.handler.sendMessageDelayed(message, 100);
			}

			builder = new SQLiteQueryBuilder();
			builder.setTables("contacts");

			String ORDER_BY = TextUtils.isEmpty(sortOrder) ? "fname"
					: sortOrder;
			String selection_ = "inlist = 1";

			c = builder.query(database, projection, selection_,
					selectionArgs, null, null, ORDER_BY);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			return c;

		case 3:

			// A contact whose vcardSync is UPDATING triggers a vCard sync by its lower-cased id.
			// The sync is only started; the rows returned are those already stored.
			Cursor immessage = database.query("contacts",
					new String[] { "vcardSync",
							"vcaver" },
					"id = ?", new String[] { uri
							.getPathSegments().get(1) }, null, null, null);

			try {
				if (immessage != null && immessage.getCount() > 0) {
					immessage.moveToFirst();
					if (SyncState.UPDATING.name().equals(
							AppUtils.getStringColumn(immessage,
									"vcardSync"))) {

						VcardSyncManager.getInstance().syncContact(
								uri.getLastPathSegment().toLowerCase());
					}
				}
			} finally {
				if (immessage != null) {
					immessage.close();
				}
			}

			builder = new SQLiteQueryBuilder();
			builder.setTables("view_contact_details");

			// The contact id is escaped into an appended where clause that is ANDed with the
			// caller's selection. Rows are ordered by type whatever sortOrder says.
			String subselection = "cid = "
					+ DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1))
					+ " AND type IN (1,2,3,6,7,8,9,10,11,12,13,14,15,100,101)";
			builder.appendWhere(subselection);

			c = builder.query(database, projection, selection,
					selectionArgs, null, null,
					"type");

			c.setNotificationUri(getContext().getContentResolver(), uri);
			return c;

		case 6:

			return queryImages(uri, projection, selection, selectionArgs,
					sortOrder);

		// Search suggestions match the lower-cased last segment as a prefix of first or last name.
		case 4:

			String[] suggestionSelectArgs = {
					uri.getLastPathSegment().toLowerCase() + "%",
					uri.getLastPathSegment().toLowerCase() + "%" };
			String[] suggestionColumns = {
					"fname || ' ' || lname AS suggest_text_1",
					"pnumber AS suggest_text_2",
					"id" };

			builder = new SQLiteQueryBuilder();
			builder.setTables("contacts LEFT JOIN data ON contacts.id = data.cid");
			builder.setDistinct(true);

			selection = "((fname LIKE ? ) OR ( lname LIKE ? ))";

			c = builder.query(database, suggestionColumns, selection,
					suggestionSelectArgs, null, null, sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);

			int id_ = 0;

			// Rows are copied into a MatrixCursor with the columns SearchManager expects. A
			// running counter is used as _id (0, 1, 2, ...) and an image uri as the icon, so id
			// alice gets imageUri/alice. The source cursor is closed, and the returned cursor has
			// no notification uri.
			MatrixCursor matrixCursor = new MatrixCursor(new String[] {
					BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1,
					SearchManager.SUGGEST_COLUMN_TEXT_2,
					SearchManager.SUGGEST_COLUMN_ICON_1 });

			try {
				while (c.moveToNext()) {
					matrixCursor
							.addRow(new Object[] {
									id_,
									AppUtils
											.getStringColumn(
													c,
													"suggest_text_1"),
									AppUtils
											.getStringColumn(
													c,
													"suggest_text_2"),
									Uri.withAppendedPath(
											imageUri,
											AppUtils
													.getStringColumn(
															c,
															"id")) });
					id_ = id_ + 1;

				}
			} finally {
				c.close();
			}

			return matrixCursor;

		// raw_contacts: a plain contacts query with the caller's arguments and no notification
		// uri.
		case 7:

			builder = new SQLiteQueryBuilder();
			builder.setTables("contacts");

			if (selectionArgs != null) {
				for (int i = 0; i < selectionArgs.length; i++) {
					if (selectionArgs[i] == null) {
						selectionArgs[i] = ""; // missing arguments become empty strings
					}
				}
			}

			return builder.query(database, projection, selection,
					selectionArgs, null, null, sortOrder);

		// Presence rows, registered for change notification on the request uri.
		case 9:

			builder = new SQLiteQueryBuilder();
			builder.setTables("pers_pres");

			c = builder.query(database, projection, selection, selectionArgs,
					null, null, sortOrder);

			c.setNotificationUri(EvrizoApplication.MainThread.getInstance()
					.getContentResolver(), uri);
			return c;

		// Own details: presence is refreshed first. If the type 999 row of pers_pres holds
		// UPDATING in data1, a vCard sync of the user's own identity starts and data1 is
		// overwritten with the current time, so later reads do not start it again.
		case 10:
			PersonalPresenceManager personalPresenceManager = PersonalPresenceManager.getInstance();
			
			personalPresenceManager.refreshPresence();
			
			immessage = database.query("pers_pres",
					null, "type = ?", new String[] { Integer.toString(999) }, null, null, null);

			try {
				if (immessage != null && immessage.getCount() > 0) {
					immessage.moveToFirst();
					if (SyncState.UPDATING.name().equals(AppUtils.getStringColumn(immessage, "data1") )) {

						VcardSyncManager.getInstance().syncContact(MobileConfig.getInstance().getUserIdentity());
						ContentValues values = new ContentValues();
						values.put("data1", System.currentTimeMillis());
						database.update("pers_pres", values, "type = ?", new String[] { "999" });
					}
				}
			} finally {
				if (immessage != null) {
					immessage.close();
				}
			}

			builder = new SQLiteQueryBuilder();
			builder.setTables("view_personal_details");

			c = builder.query(database, projection, selection, selectionArgs,
					null, null, sortOrder);

			// Registered on vcardUri rather than the request uri, so changes notified for vcardUri
			// refresh this cursor.
			c.setNotificationUri(EvrizoApplication.MainThread.getInstance()
					.getContentResolver(), vcardUri);
			return c;

		// personal_presence_: the same presence query, but without a notification uri.
		case 13:

			builder = new SQLiteQueryBuilder();
			builder.setTables("pers_pres");

			c = builder.query(database, projection, selection, selectionArgs,
					null, null, sortOrder);

			return c;

		case 14:
		case 15:
		case 16:
		case 18:
			builder = new SQLiteQueryBuilder();
			// imsessions/<cid> replaces the caller's selection with a match on cid against the
			// last segment. unread ignores every argument and returns a raw query of display names
			// of active sessions that have a message with isRead = 1, with no notification uri.
			switch (uriMatcher.match(uri)) {

			case 14:
				builder.setTables("imsessions");
				break;

			case 15:
				builder.setTables("immessages");
				break;

			case 16:
				builder.setTables("imsessions");
				selection = "cid = ? ";
				selectionArgs = new String[] { uri.getLastPathSegment() };
				break;

			case 18:
				String whereClause = "SELECT dispName FROM imsessions WHERE localCpt IN ( SELECT session FROM immessages WHERE isRead = 1 ) AND active = 1";
				return database.rawQuery(whereClause, null);
			}

			c = builder.query(database, projection, selection, selectionArgs,
					null, null, sortOrder);

			c.setNotificationUri(getContext().getContentResolver(), uri);
			return c;

		// Every history view registers on the communication history provider's historyUri rather
		// than this request uri, so it refreshes when that uri is notified.
		case 19:

			builder = new SQLiteQueryBuilder();
			builder.setTables("view_log_with_presence_and_number_type");

			c = builder.query(database, projection, selection, selectionArgs,
					null, null, sortOrder);

			c.setNotificationUri(getContext().getContentResolver(), CommunicationHistoryProvider.historyUri);
			return c;

		case 20:

			builder = new SQLiteQueryBuilder();
			builder.setTables("view_missed_calls");
			
			c = builder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
			
			c.setNotificationUri(getContext().getContentResolver(), CommunicationHistoryProvider.historyUri);
			return c;

		case 21:

			builder = new SQLiteQueryBuilder();
			builder.setTables("view_voicemail");

			c = builder.query(database, projection, selection, selectionArgs,
					null, null, sortOrder);
			
			c.setNotificationUri(getContext().getContentResolver(), CommunicationHistoryProvider.historyUri);
			return c;
			
		case 22:

			builder = new SQLiteQueryBuilder();
			builder.setTables("comhistory");

			c = builder.query(database, projection, selection, selectionArgs,
					null, null, sortOrder);
			
			c.setNotificationUri(getContext().getContentResolver(), CommunicationHistoryProvider.historyUri);
			return c;
			
		// directories is matched but returns no cursor.
		case 23:

			return null;
			
		// Same refresh and sync step as personal_details, then reads the view without fields.
		case 24: 	

			PersonalPresenceManager personalPresence = PersonalPresenceManager.getInstance();
			
			personalPresence.refreshPresence();
			
			immessage = database.query("pers_pres",
					null, "type = ?", new String[] { Integer.toString(999) }, null, null, null);

			try {
				if (immessage != null && immessage.getCount() > 0) {
					immessage.moveToFirst();
					if (SyncState.UPDATING.name().equals(AppUtils.getStringColumn(immessage, "data1") )) {

						VcardSyncManager.getInstance().syncContact(MobileConfig.getInstance().getUserIdentity());
						ContentValues values = new ContentValues();
						values.put("data1", System.currentTimeMillis());
						database.update("pers_pres", values, "type = ?", new String[] { "999" });
					}
				}
			} finally {
				if (immessage != null) {
					immessage.close();
				}
			}

			builder = new SQLiteQueryBuilder();
			builder.setTables("view_personal_details_no_fields");
			
			c = builder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
			
			c.setNotificationUri(EvrizoApplication.MainThread.getInstance().getContentResolver(), vcardUri);
			return c;
		
		case 25:

			builder = new SQLiteQueryBuilder();
			builder.setTables("view_inbox");

			c = builder.query(database, projection, selection, selectionArgs,
					null, null, sortOrder);
			
			c.setNotificationUri(getContext().getContentResolver(), CommunicationHistoryProvider.historyUri);
			return c;
			
		case 26:

			builder = new SQLiteQueryBuilder();
			builder.setTables("view_inbox_no_voicemail");

			c = builder.query(database, projection, selection, selectionArgs,
					null, null, sortOrder);
			
			c.setNotificationUri(getContext().getContentResolver(), CommunicationHistoryProvider.historyUri);
			return c;
			
		// Any unmatched uri falls back to a plain query on the data table with the caller's
		// arguments.
		default:
			builder = new SQLiteQueryBuilder();
			builder.setTables("data");

			return builder.query(database, projection, selection, selectionArgs,
					null, null, sortOrder);
				
		}
	}

	/**
	 * Updates by uri code and returns the affected row count. contacts/<id>, images/<id> and
	 * vcard/<id> key on the second path segment and ignore the caller's where; the other matched
	 * tables use it. Codes not listed return 0.
	 */
	@Override
	public final int update(final Uri uri, ContentValues initialValues, String where,
			String[] whereArgs) {
		switch (uriMatcher.match(uri)) {
		case 1:
			int count_ = database.update("contacts",
					initialValues, "id = ?",
					new String[] { uri.getPathSegments().get(1) });

			return count_;

		// Updates the image rows, then stamps the contact's imgSync with the current time even
		// when no image row matched. The image row count is returned.
		case 6:

			count_ = database.update("images", initialValues,
					"cid = ?", new String[] { uri
							.getPathSegments().get(1) });

			// update the flag for last updated
			ContentValues values = new ContentValues();
			values.put("imgSync",
					System.currentTimeMillis());
			database.update("contacts", values,
					"id = ?", new String[] { uri
							.getPathSegments().get(1) });
			return count_;

		case 9:
			return database.update("pers_pres",
					initialValues, where, whereArgs);

		case 3:

			count_ = database.update("data", initialValues,
					"cid = ?", new String[] { uri
							.getPathSegments().get(1) });

			return count_;

		case 19:
		case 20:
		case 21:
		case 25:
		case 26:
			return database.update("comhistory",
					initialValues, where, whereArgs);

		case 2:
			return database.update("contacts",
					initialValues, where, whereArgs);

		case 14:
		case 15:
		case 16:
		case 18:
			switch (uriMatcher.match(uri)) {

			case 14:
				return database.update("imsessions",
						initialValues, where, whereArgs);

			case 15:
				return database.update("immessages",
						initialValues, where, whereArgs);

			case 16:
			case 18:
				break;
			}
		}

		return 0;
	}
	
	/**
	 * Shared by query code 6 and openFile. If the contact's imgSync is UPDATING, AvatarCache
	 * fetches the avatar with the stored imgver as etag; an empty value or the literal text null
	 * becomes a null etag. The contact's image rows are then returned. The fetch uses the
	 * lower-cased last segment, while the lookups use the raw second segment.
	 */
	public final Cursor queryImages(Uri uri, String[] projection,
			String selection, String[] selectionArgs, String sortOrder) {
		
		Cursor c;
		Cursor image = database.query("contacts",
				new String[] { "imgSync",
						"imgver" },
				"id = ?", new String[] { uri
						.getPathSegments().get(1) }, null, null, null);

		try {
			if (image != null && image.getCount() > 0) {
				image.moveToFirst();
				if (SyncState.UPDATING.name().equals(
						AppUtils.getStringColumn(image,
								"imgSync"))) {

					String contactId = uri.getLastPathSegment()
							.toLowerCase();

					String _etag = AppUtils
							.getStringColumn(image,
									"imgver");
					
					if (TextUtils.isEmpty(_etag) || TextUtils.equals(_etag, "null") ) {
						_etag = null;
					}
					
					AvatarCache.getInstance().fetchAvatar(contactId, _etag);
				}
			}
		} finally {
			if (image != null) {
				image.close();
			}
		}

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("images");

		// The id is escaped into an appended where clause, so any caller selection is ANDed with
		// it.
		String selection_ = "cid = "
				+ DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1));
		qb.appendWhere(selection_);

		c = qb.query(database, projection, selection, selectionArgs, null,
				null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

}
