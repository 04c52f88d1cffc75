/*
 * Group entity for the contacts provider, built either from a provider row id or from unsaved
 * GroupData, both passed to GroupBase.
 */
package contacts.sync;

public final class ContactGroup extends GroupBase {

    public ContactGroup(LocalContactsStorage resource, long id) {
        super(resource, id);
    }

    public ContactGroup(StorageBase resource, GroupData data) {
        super(resource, data);
    }
}
