package contacts.sync;

/**
 * A contact group of a storage: id is its provider row id, null until the group is stored.
 */
public abstract class GroupBase {
    public final StorageBase resource;
    public Long id;
    public GroupData data;

    public GroupBase(StorageBase resource, long id) {
        this.resource = resource;
        this.id = id;
    }

    public GroupBase(StorageBase resource, GroupData data) {
        this.resource = resource;
        this.data = data;
    }
}
