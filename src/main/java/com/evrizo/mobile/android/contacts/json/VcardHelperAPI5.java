package com.evrizo.mobile.android.contacts.json;

/**
 * Vcard helper that VcardSyncManager creates while applying a loaded vcard.
 */
public final class VcardHelperAPI5 {
}
