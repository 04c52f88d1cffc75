/*
 * Builds a contact model from vCard text taken from a file URI, a content URI or the contacts
 * provider's vCard export for a lookup key. It parses it with ez-vcard into name, first email,
 * organization, first address and a list of phone JSON objects. Phone types are reduced to the
 * server type names held in SERVER_TYPES and serverTypeNames.
 */
package com.evrizo.mobile.android.contacts;

import logging.Logger2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.tele2.R;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Address;
import ezvcard.property.Email;
import ezvcard.property.ListProperty;
import ezvcard.property.Telephone;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalContact {

    private static final String LOG_TAG = "LocalContact";
    public String fullName;
    public String givenName;
    public String familyName;
    public String email;
    public String streetAddress;
    public String organization;
    public String locality;
    public String country;
    public String postalCode;
    public String note;

    public ArrayList<JSONObject> phoneObjects;
    /**
     * Set true by the vCard constructor even when reading or parsing yields no fields.
     */
    public boolean valid;

    public String vcardSource;
    public Uri sourceUri;
    /**
     * Upper-case names matching the SERVER_TYPES constants, used to accept vCard phone types as
     * server types.
     */
    public static final HashSet<String> serverTypeNames = new HashSet<String>(Arrays.asList("HOME", "WORK", "MOBILE", "MAIN", "WORK_FAX", "HOME_FAX", "PAGER", "OTHER"));

    public static enum SERVER_TYPES {
        HOME, WORK, MOBILE, MAIN, WORK_FAX, HOME_FAX, PAGER, OTHER;

        public String getLabel(Context ctx) {
            return getLabel(ctx, this);
        }

        /**
         * Uses the type argument rather than this, and returns a localized title string for it.
         */
        public String getLabel(final Context ctx, final LocalContact.SERVER_TYPES type) {
            switch (type) {
                case HOME:
                    return ctx.getString(R.string.detail_home_title);
                case WORK:
                    return ctx.getString(R.string.detail_work_title);
                case MOBILE:
                    return ctx.getString(R.string.detail_cell_title);
                case MAIN:
                    return ctx.getString(R.string.detail_main_title);
                case WORK_FAX:
                    return ctx.getString(R.string.detail_fax_work);
                case HOME_FAX:
                    return ctx.getString(R.string.detail_fax_home_title);
                case PAGER:
                    return ctx.getString(R.string.detail_pager_title);
                case OTHER:
                    return ctx.getString(R.string.detail_other_title);
            }
            return "";
        }

        /**
         * Case-insensitive match on the constant name; null or unknown text gives OTHER.
         */
        public static SERVER_TYPES getFromString(String type) {
            if (HOME.name().equalsIgnoreCase(type)) return HOME;
            if (WORK.name().equalsIgnoreCase(type)) return WORK;
            if (MOBILE.name().equalsIgnoreCase(type)) return MOBILE;
            if (MAIN.name().equalsIgnoreCase(type)) return MAIN;
            if (WORK_FAX.name().equalsIgnoreCase(type)) return WORK_FAX;
            if (HOME_FAX.name().equalsIgnoreCase(type)) return HOME_FAX;
            if (PAGER.name().equalsIgnoreCase(type)) return PAGER;
            if (OTHER.name().equalsIgnoreCase(type)) return OTHER;
            return OTHER;
        }
    }

    public LocalContact() {
    }

    public LocalContact(final Context ctx, final String contact, final Uri lookupUri) {
        phoneObjects = new ArrayList<>();
        valid = true;
        vcardSource = contact;
        sourceUri = lookupUri;

        InputStream vcardStream = null;
        String vcardstring = "";

        if (contact.startsWith("file://")) {
            File vcardFile = new File(URI.create(contact));
            StringBuffer fileContents = new StringBuffer();
            BufferedReader reader = null;
            try {
                FileInputStream fs = new FileInputStream(vcardFile);
                InputStreamReader isr = new InputStreamReader(fs);
                reader = new BufferedReader(isr);
                String line = "";
                while ((line = reader.readLine()) != null) {
                    fileContents.append(line + "\n");
                }
                fs.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(reader, IOException::printStackTrace);
            }
            vcardstring = fileContents.toString();
        } else if (contact.startsWith("content:")) {
            ContentResolver cr = ctx.getContentResolver();
            StringBuilder vcfBuilder = new StringBuilder("");
            InputStream is = null;
            try {
                is = cr.openInputStream(lookupUri);
                InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                int nextByte = 0;
                // Reads character by character through a UTF-8 reader, so multibyte characters
                // come through whole.
                while ((nextByte = isr.read()) != -1) {
                    vcfBuilder.append((char) nextByte);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(is, IOException::printStackTrace);
            }
            vcardstring = vcfBuilder.toString();
        } else {
            // local contact, parse VCF from contacts db
            Uri vcardUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, contact);
            try {
                final int buffer_size = 4096;
                byte[] buffer = new byte[buffer_size];
                vcardStream = ctx.getContentResolver().openInputStream(vcardUri);
                if (vcardStream != null) {
                    ByteArrayOutputStream vcard = new ByteArrayOutputStream();
                    for (int len = -1; (len = vcardStream.read(buffer)) != -1; ) {
                        vcard.write(buffer, 0, len);
                    }
                    vcardstring = vcard.toString("UTF-8");
                    vcardStream.close();
                    vcard.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(vcardStream, IOException::printStackTrace);
            }
        }

        Logger2.log(Log.DEBUG, LOG_TAG, "parseVcard, vcardstring :" + vcardstring);

        if (TextUtils.isEmpty(vcardstring)) return;

        // Only the first vCard in the text is used.
        VCard vcard = Ezvcard.parse(vcardstring).first();
        if (vcard == null) return;

        if (vcard.getStructuredName() != null) {
            givenName = vcard.getStructuredName().getGiven();
            familyName = vcard.getStructuredName().getFamily();
        }


        List<Email> emls = vcard.getEmails();
        if (emls != null && emls.size() > 0) this.email = emls.get(0).getValue();

        try {
            List<Telephone> phones = vcard.getTelephoneNumbers();
            if (phones != null && phones.size() > 0) {
                for (Telephone phone : phones) {
                    JSONObject phoneObject = new JSONObject();
                    phoneObject.putOpt("phoneNumber", AppUtils.normalizePhoneNumber(phone.getText()));
                    List<TelephoneType> types = phone.getTypes();
                    // PREF only sets preferredNumber. CELL becomes MOBILE, and a type whose
                    // upper-cased value is in serverTypeNames is stored as is, replacing any
                    // earlier type. OTHER is set only when no type exists yet. Types VOICE then
                    // HOME give OTHER, then HOME. HOME then VOICE stay HOME.
                    for (TelephoneType type : types) {
                        if (type == TelephoneType.PREF) {
                            phoneObject.put("preferredNumber", true);
                        } else if (type == TelephoneType.CELL) {
                            phoneObject.putOpt("type", SERVER_TYPES.MOBILE.name());
                        } else if (serverTypeNames.contains(type.getValue().toUpperCase())) {
                            phoneObject.putOpt("type", type.getValue().toUpperCase());
                        } else if (!phoneObject.has("type")) {
                            // a known type takes precedence over OTHER
                            phoneObject.putOpt("type", SERVER_TYPES.OTHER.name());
                        }
                    }
                    phoneObjects.add(phoneObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ListProperty org = vcard.getOrganization();
        if (org != null) {
            List<String> values = org.getValues();
            // Joins all organization values with commas, so values A and B give "A,B".
            for (int i = 0; i < values.size(); i++) {
                organization = i == 0 ? values.get(i) : organization + values.get(i);
                if (i + 1 < values.size()) {
                    organization += ",";
                }
            }
        }

        List<Address> addresses = vcard.getAddresses();
        // Only the first address is read; pobox, region and label are read into locals only.
        if (!addresses.isEmpty()) {
            Address address = addresses.get(0);
            streetAddress = address.getStreetAddress();
            String pobox = address.getPoBox();
            locality = address.getLocality(); // city
            String region = address.getRegion(); // state
            postalCode = address.getPostalCode();
            country = address.getCountry();
            String label = address.getLabel();
        }
    }
}
