/*
 * Builds a vCard 3.0 from a contact and its vCard description, writes it to a .vcf file through
 * FileCache, and opens a share chooser for it through a FileProvider URI. shareContactVcard uses
 * the context field, which must be set first. The static createShareChooser filters the activities
 * that can handle the intent. The name, formatted name, organization, phones, one email and an
 * optional JPEG photo are copied into the card. Nothing is shared when either argument is null or
 * the written text is empty.
 */
package com.evrizo.mobile.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;
import com.evrizo.mobile.android.tele2.R;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.io.chain.ChainingTextWriter;
import ezvcard.parameter.Encoding;
import ezvcard.parameter.ImageType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Photo;
import ezvcard.property.StructuredName;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VcardShareHelper {
    public static VcardShareHelper instance;

    /**
     * Must be set before shareContactVcard runs; it supplies the file cache, the FileProvider URI
     * and startActivity.
     */
    public Context context;

    /**
     * Queries the activities that handle an intent with the same action and MIME type. It keeps
     * those whose package is in allowedPackages and passes them as components to exclude from the
     * chooser. If none match, a plain chooser is returned.
     */
    public static Intent createShareChooser(Context context, Intent Intent,
            String[] allowedPackages){
        final List<ComponentName> chooserIntents = new ArrayList<>();
        // Only the action and type are copied, so extras and the stream URI do not affect which
        // activities are found.
        Intent Thumbnail = new Intent(Intent.getAction());
        Thumbnail.setType(Intent.getType());

        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(Thumbnail, 0);
        if (!resInfo.isEmpty()){
            for (ResolveInfo resolveInfo : resInfo) {
                // Entries without activityInfo are skipped before their package is read.
                if (resolveInfo.activityInfo == null || !Arrays.asList(allowedPackages).contains(resolveInfo.activityInfo.packageName))
                    continue;
                final String packageName = resolveInfo.activityInfo.packageName;
                final String className = resolveInfo.activityInfo.name;
                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
                    final ComponentName chooserIntent = new ComponentName(packageName, className);
                    chooserIntents.add(chooserIntent);
                }
            }

            // The matching activities are excluded from the chooser.
            if (!chooserIntents.isEmpty()) {
                Intent chooser = Intent.createChooser(Intent, context.getString(R.string.share_contact));
                chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, chooserIntents.toArray(new Parcelable[0]));
                return chooser;
            }
        }
        return Intent.createChooser(Intent, context.getString(R.string.share_contact));
    }

    /**
     * Returns without effect if either argument is null; the Bitmap is only compressed.
     */
    public final void shareContactVcard(ContactDTO rawContact, VcardDTO vCardProperties, Bitmap thumbnail) {
        final Context context1 = context;
        String email = null, lastName = null, firstName = null;
        String workTitle = null, workName = null;
        String friendly = null;

        if(rawContact != null && vCardProperties != null){
            ArrayList<PhoneEntry> phoneEntries = new ArrayList<>();

            byte[] thumbnail1 = null;
            ByteArrayOutputStream blob = null;
            if(thumbnail != null){
                blob = new ByteArrayOutputStream();
                // Compressed at quality 100; the bytes later become the PHOTO property.
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, blob);
                thumbnail1 = blob.toByteArray();
                try{
                    blob.close();
                }catch (IOException e){
                    e.printStackTrace();
                }

            }

            firstName = rawContact.getFirstname();
            lastName = rawContact.getLastname();

            friendly = rawContact.getDisplayName();

            // The address block sits inside the email check, so it is reached only when an email
            // exists.
            if(vCardProperties.getDescription().getEmail() != null){
                email = vCardProperties.getDescription().getEmail().getValue();
                if(vCardProperties.getDescription().getAdr() != null){
                    String street = vCardProperties.getDescription().getAdr().getStreet();
                    String zip = vCardProperties.getDescription().getAdr().getPcode();
                    String city = vCardProperties.getDescription().getAdr().getLocality();
                    String country = vCardProperties.getDescription().getAdr().getCountry();
                    // The address lines are assembled but not added to the card.
                    new StringBuilder(!TextUtils.isEmpty(street) ? street + "\n" : "")
                            .append(!TextUtils.isEmpty(zip) ? zip + "\n" : "");
                    if (!TextUtils.isEmpty(city))
                        new StringBuilder().append(city).append("\n");
                    TextUtils.isEmpty(country);
                }
            }


            if(vCardProperties.getDescription().getOrg() != null) {
                workTitle = vCardProperties.getDescription().getOrg().getOrgname();
                workName = vCardProperties.getDescription().getOrg().getOrgunit();
                // Empty organization parts become null so the choice below sees only real values.
                workName = TextUtils.isEmpty(workName) ? null : workName;
                workTitle = TextUtils.isEmpty(workTitle) ? null : workTitle;
            }

            // getTel() must return a non-null list. Each entry is copied with its joined type
            // string for the mapping below.
            List<VcardDTO.Description.Tel> telephonesList = vCardProperties.getDescription().getTel();
            for (VcardDTO.Description.Tel tel : telephonesList) {
                String number = tel.getValue();
                String type = tel.joinTypes();
                PhoneEntry entry = new PhoneEntry();
                entry.number = number;
                entry.type = type;
                phoneEntries.add(entry);
            }



            VCard vcard = new VCard();
            StructuredName structName = new StructuredName();
            // The name property is written with QUOTED-PRINTABLE encoding and CHARSET=UTF-8
            // parameters.
            structName.getParameters().setEncoding(Encoding.QUOTED_PRINTABLE);
            structName.getParameters().setCharset("UTF-8");
            if(!TextUtils.isEmpty(lastName)) structName.setFamily(lastName);
            if(!TextUtils.isEmpty(firstName)) structName.setGiven(firstName);
            vcard.setStructuredName(structName);
            if(!TextUtils.isEmpty(friendly)) vcard.setFormattedName(friendly);
            // With both parts, ORG gets the name and the unit. With only one part, that value
            // alone is used. With neither, no ORG is added.
            if(!TextUtils.isEmpty(workTitle) && !TextUtils.isEmpty(workName))
                vcard.setOrganization(workTitle, workName);
            else if (!TextUtils.isEmpty(workTitle))
                vcard.setOrganization(workTitle);
            else if (!TextUtils.isEmpty(workName))
                vcard.setOrganization(workName);
            // Types are matched by substring on the lowercased joined string. Example:
            // "VOICE,WORK,CELL" gives CELL and "voice,home" gives HOME. "voice,home,pref" gives
            // WORK, because pref is tested before home. "work,fax" gives FAX. A null type and any
            // non-voice type other than work plus fax fall back to WORK.
            for (PhoneEntry entry : phoneEntries) {
                String type = entry.type;
                String number = entry.number;
                TelephoneType telephoneType = null;
                if(type != null){
                    type = type.toLowerCase();
                    if(type.contains("voice")){
                        if(type.contains("work") && type.contains("cell"))
                            telephoneType = TelephoneType.CELL;
                        else if(type.contains("work") && type.contains("pager"))
                            telephoneType = TelephoneType.WORK;
                        else if(type.contains("work") && type.contains("pref"))
                            telephoneType = TelephoneType.WORK;
                        else if(type.contains("work"))
                            telephoneType = TelephoneType.WORK;
                        else if(type.contains("cell"))
                            telephoneType = TelephoneType.CELL;
                        else if(type.contains("pref"))
                            telephoneType = TelephoneType.WORK;
                        else if(type.contains("home"))
                            telephoneType = TelephoneType.HOME;
                        else telephoneType = TelephoneType.WORK;
                    }
                    else if(type.contains("work") && type.contains("fax")){
                        telephoneType = TelephoneType.FAX;
                    }
                }
                if(telephoneType != null) vcard.addTelephoneNumber(number, telephoneType);
                else vcard.addTelephoneNumber(number, TelephoneType.WORK);
            }

            if(!TextUtils.isEmpty(email)) vcard.addEmail(email);

            if(thumbnail1 != null) vcard.addPhoto(new Photo(thumbnail1, ImageType.JPEG));

            ChainingTextWriter writer = Ezvcard.write(vcard);
            // The PRODID line is left out, and empty trailing components keep their semicolons.
            writer.prodId(false);
            writer.includeTrailingSemicolons(true);

            String vCardText = writer.version(VCardVersion.V3_0).go();
            if (!TextUtils.isEmpty(vCardText)) {
                try {
                    // The file is named after the contact's first and last name.
                    if(!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName))
                        firstName = String.format("%s %s", firstName, lastName);
                    // Example: Ann and Lee give "Ann Lee.vcf". With no first name, the last name
                    // is ignored and the file is "vCard.vcf".
                    if(TextUtils.isEmpty(firstName))
                        firstName = "vCard";

                    if(!firstName.endsWith(".vcf"))
                        firstName = String.format("%s.vcf", firstName);

                    // The file is written before the URI is made. FileProvider needs this
                    // authority declared in the manifest with a path that covers the file.
                    File vcfFile = FileCache.getInstance(context1)
                            .writeFilesDirFile(firstName, vCardText);
                    Uri uri = FileProvider.getUriForFile(context1, "com.evrizo.mobile.android.tele2.fileprovider", vcfFile);

                    String[] allowedPackages = new String[]{
                            "com.evrizo.mobile.android.tele2"
                    };
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/x-vcard");
                    // Read permission is granted on the stream URI so the receiving app can open
                    // the file.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    Intent chooser = createShareChooser(context1, shareIntent, allowedPackages);
                    context1.startActivity(chooser);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One phone number with its raw joined type string, kept between reading the description and
     * building the card.
     */
    public final class PhoneEntry {
        public String number, type;
    }

}
