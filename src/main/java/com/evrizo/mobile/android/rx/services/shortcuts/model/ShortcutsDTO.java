package com.evrizo.mobile.android.rx.services.shortcuts.model;

import java.util.ArrayList;
import java.util.List;

import json.ApiProperty;

/**
 * The list starts empty rather than null. The getter returns the live list, so callers that change
 * it change this object.
 */
public class ShortcutsDTO {
    @ApiProperty("presenceShortcut")
    private List<ShortcutDTO> presenceShortcut = new ArrayList<>();

    public List<ShortcutDTO> getPresenceShortcut() {
        return presenceShortcut;
    }
}
