/*
 * Mirrors a remote card collection into local raw contacts in one pass: onPerformSync gets each
 * card's file name and etag from listCards, loads the stored etag map, deletes contacts whose card
 * is gone, and then, for each new or changed card, deletes the old contact, downloads the card
 * with fetch and inserts the rows built by contactOperations and row together with the group
 * operations. The etag map is saved only after every card is done. A network or parse failure
 * counts as an I/O error and a storage failure as a database error, and either one ends the pass
 * before the map is saved.
 */
package app.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.draterix.ContactsStorageException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import app.network.HttpClientHolder;
import contacts.sync.GroupData;
import contacts.sync.GroupMembershipUpdate;
import contacts.sync.LocalContactsStorage;
import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.parameter.TelephoneType;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sync adapter of the address-book (DrateRix) account: mirrors the CardDAV address book at
 * MobileConfig DrateRixURL (RFC 6352) into the account's raw contacts. The cards' etags are kept in
 * the account's sync state (file name -> etag): a card whose etag is unchanged is skipped, a changed
 * one is written anew, and a card gone from the server is deleted. Requests go with the ticket, as
 * the app's other REST calls.
 */
public class DrateRixSyncAdapter extends AbstractThreadedSyncAdapter {
    /**
     * Asks only for each member's getetag, so the listing carries no card data; each card is
     * downloaded separately.
     */
    private static final String PROPFIND = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<d:propfind xmlns:d=\"DAV:\"><d:prop><d:getetag/></d:prop></d:propfind>";

    public DrateRixSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // Without a configured URL the pass returns at once, changes nothing and reports no error.
        String url = MobileConfig.getInstance().getString(MobileConfig.Keys.DrateRixURL, "");
        if (TextUtils.isEmpty(url)) return;
        LocalContactsStorage storage = new LocalContactsStorage(account, provider);
        try {
            // A malformed URL makes HttpUrl.get throw IllegalArgumentException, which is caught
            // below as an I/O error.
            HttpUrl addressBook = HttpUrl.get(url);
            // The listing comes before any local change, so a failed listing deletes nothing.
            Map<String, String> cards = listCards(addressBook);
            storage.readSyncState();
            // Loops over a copy of the keys because the loop body removes entries from syncState.
            for (String fileName : new ArrayList<>(storage.syncState.keySet())) {
                // A file name with a stored etag that the server no longer lists loses its local
                // contact and its map entry.
                if (!cards.containsKey(fileName)) {
                    delete(storage, fileName);
                    storage.syncState.remove(fileName);
                    syncResult.stats.numDeletes++;
                }
            }
            for (Map.Entry<String, String> card : cards.entrySet()) {
                String fileName = card.getKey(), etag = card.getValue();
                GroupData data = new GroupData();
                GroupMembershipUpdate item = new GroupMembershipUpdate(storage, data, fileName, etag);
                // A card is skipped only when its stored etag matches and item.count() is above
                // zero; in every other case it is rewritten, even with an unchanged etag.
                if (etag.equals(storage.syncState.getString(fileName)) && item.count() > 0) continue;
                // The old contact is deleted first, so a changed card replaces the contact instead
                // of adding a second one.
                delete(storage, fileName);
                // Only the first vCard in the downloaded body is used.
                VCard vcard = Ezvcard.parse(fetch(addressBook.resolve(fileName))).first();
                // The card's category values go into data.titles before the group operations are
                // built from data.
                if (vcard.getCategories() != null) data.titles.addAll(vcard.getCategories().getValues());
                ArrayList<ContentProviderOperation> ops = contactOperations(storage, vcard, fileName);
                // The group operations are appended to the same list, so a single applyBatch
                // writes the contact and its memberships.
                item.applyOperations(ops::add);
                // Each card is applied in its own batch, so cards written before a failure stay
                // written; because the map is not saved, the next pass rewrites them.
                provider.applyBatch(ops);
                // The etag is recorded only after the card's batch has succeeded.
                storage.syncState.putString(fileName, etag);
                // Changed cards are counted as inserts too, because they are deleted and inserted
                // again.
                syncResult.stats.numInserts++;
            }
            storage.writeSyncState();
        } catch (IOException | IllegalArgumentException e) {
            // IOException covers network errors, non-207 or failed responses and wrapped XML
            // errors.
            syncResult.stats.numIoExceptions++;
        } catch (ContactsStorageException | RemoteException | OperationApplicationException e) {
            syncResult.databaseError = true;
        }
    }

    /** PROPFIND Depth 1 on the address book: each card's file name and etag (the collection itself has no etag). */
    private static Map<String, String> listCards(HttpUrl addressBook) throws IOException {
        // Depth 1 limits the answer to the collection and its direct members.
        Request request = new Request.Builder().url(addressBook).header("Depth", "1")
                .method("PROPFIND", RequestBody.create(PROPFIND, MediaType.get("application/xml; charset=utf-8"))).build();
        Map<String, String> cards = new LinkedHashMap<>();
        try (Response response = HttpClientHolder.getClient().newCall(request).execute()) {
            // Any status other than 207 Multi-Status is treated as a failed listing.
            if (response.code() != 207) throw new IOException("PROPFIND " + response.code());
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness lets the DAV: lookups match whatever prefix the server uses.
            factory.setNamespaceAware(true);
            NodeList responses = factory.newDocumentBuilder().parse(response.body().byteStream()).getElementsByTagNameNS("DAV:", "response");
            for (int i = 0; i < responses.getLength(); i++) {
                Element r = (Element) responses.item(i);
                NodeList etag = r.getElementsByTagNameNS("DAV:", "getetag");
                // The href is resolved against the address book URL, so relative and absolute
                // hrefs both give a full URL.
                HttpUrl card = addressBook.resolve(r.getElementsByTagNameNS("DAV:", "href").item(0).getTextContent().trim());
                // Entries without an etag or whose path ends in "/" (collections, such as the
                // address book itself) are skipped.
                if (etag.getLength() == 0 || card.encodedPath().endsWith("/")) continue;
                // The key is the last path segment: "/book/abc.vcf" gives "abc.vcf", which
                // onPerformSync later resolves against addressBook. Insertion order follows the
                // server's listing, and a repeated name keeps the later etag.
                cards.put(card.pathSegments().get(card.pathSize() - 1), etag.item(0).getTextContent().trim());
            }
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            // Parser errors are wrapped so that the caller's one IOException catch handles them.
            throw new IOException(e);
        }
        return cards;
    }

    private static String fetch(HttpUrl card) throws IOException {
        try (Response response = HttpClientHolder.getClient().newCall(new Request.Builder().url(card).build()).execute()) {
            // Any non-2xx answer aborts the whole pass through the caller's IOException catch.
            if (!response.isSuccessful()) throw new IOException("GET " + card + " " + response.code());
            return response.body().string();
        }
    }

    private static void delete(LocalContactsStorage storage, String fileName) throws RemoteException {
        // Removes every raw contact of this account whose source id is the file name; when none
        // exists, nothing is deleted and no error is raised.
        storage.client.delete(storage.asSyncAdapter(RawContacts.CONTENT_URI), RawContacts.SOURCE_ID + "=? AND "
                + RawContacts.ACCOUNT_TYPE + "=? AND " + RawContacts.ACCOUNT_NAME + "=?", new String[]{fileName, storage.account.type, storage.account.name});
    }

    /** The raw contact (first, as the group memberships' back reference needs) and its name, organisation, phone and e-mail rows. */
    private static ArrayList<ContentProviderOperation> contactOperations(LocalContactsStorage storage, VCard vcard, String fileName) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // The raw contact is inserted at index 0 with the file name as source id, which delete
        // later matches.
        ops.add(ContentProviderOperation.newInsert(storage.asSyncAdapter(RawContacts.CONTENT_URI))
                .withValue(RawContacts.ACCOUNT_NAME, storage.account.name).withValue(RawContacts.ACCOUNT_TYPE, storage.account.type)
                .withValue(RawContacts.SOURCE_ID, fileName).build());
        // With no formatted name on the card, DISPLAY_NAME is written as null.
        ContentProviderOperation.Builder name = row(storage, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, vcard.getFormattedName() == null ? null : vcard.getFormattedName().getValue());
        if (vcard.getStructuredName() != null) {
            name.withValue(StructuredName.GIVEN_NAME, vcard.getStructuredName().getGiven()).withValue(StructuredName.FAMILY_NAME, vcard.getStructuredName().getFamily());
        }
        ops.add(name.build());
        if (vcard.getOrganization() != null && !vcard.getOrganization().getValues().isEmpty()) {
            // Only the organisation's first value is stored, as the company.
            ops.add(row(storage, Organization.CONTENT_ITEM_TYPE).withValue(Organization.COMPANY, vcard.getOrganization().getValues().get(0)).build());
        }
        for (ezvcard.property.Telephone tel : vcard.getTelephoneNumbers()) {
            // CELL takes precedence over HOME, and anything else counts as work: TYPE=home,cell
            // gives mobile, TYPE=fax gives work.
            int type = tel.getTypes().contains(TelephoneType.CELL) ? Phone.TYPE_MOBILE : tel.getTypes().contains(TelephoneType.HOME) ? Phone.TYPE_HOME : Phone.TYPE_WORK;
            ops.add(row(storage, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, tel.getText()).withValue(Phone.TYPE, type).build());
        }
        for (ezvcard.property.Email email : vcard.getEmails()) {
            // Every e-mail address is stored as the work type, whatever the card says.
            ops.add(row(storage, Email.CONTENT_ITEM_TYPE).withValue(Email.ADDRESS, email.getValue()).withValue(Email.TYPE, Email.TYPE_WORK).build());
        }
        return ops;
    }

    private static ContentProviderOperation.Builder row(LocalContactsStorage storage, String mimetype) {
        // RAW_CONTACT_ID is taken from the result of operation 0, so each row attaches to the raw
        // contact inserted in the same batch.
        return ContentProviderOperation.newInsert(storage.asSyncAdapter(Data.CONTENT_URI))
                .withValueBackReference(Data.RAW_CONTACT_ID, 0).withValue(Data.MIMETYPE, mimetype);
    }
}
