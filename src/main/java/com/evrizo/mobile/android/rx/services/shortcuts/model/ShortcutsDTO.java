/*
 * Wraps the JSON list under "presenceShortcut"; the empty-list default keeps getPresenceShortcut
 * non-null when Gson finds no such key.
 */
package com.evrizo.mobile.android.rx.services.shortcuts.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShortcutsDTO {
    @SerializedName("presenceShortcut")
    private List<ShortcutDTO> presenceShortcut = new ArrayList<>();

    public List<ShortcutDTO> getPresenceShortcut() {
        return presenceShortcut;
    }
}
