package contacts.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact group's title and notes; as a contact's data, titles names the groups it belongs to
 * (its vCard CATEGORIES).
 */
public final class GroupData {
    public String title;
    public String notes;
    public List<String> titles = new ArrayList<>();
}
