package com.evrizo.mobile.android.ui.fragments;

import android.view.MenuItem;
import android.view.View;

public final class MenuItemClickListener implements android.view.View.OnClickListener
{

    public MenuItemClickListener(ContactPickerFragment contactpickerfragment, int action)
    {
        this.action = action;
        menuFragment = contactpickerfragment;
    }

    @Override
    public void onClick(View v)
    {
        // Action 0 opens the search view. Any other value calls updateSearch with both flags
        // false.
        switch (action) {
            case 0:
                MenuItem item = menuFragment.getSearchMenuItem();
                // Skipped when there is no search item or it is already expanded.
                if (item != null && !item.isActionViewExpanded()) {
                    item.expandActionView();
                }
                return;

            default:
                menuFragment.updateSearch(false, false);
                return;
        }
    }

    public final int action;
    public final ContactPickerFragment menuFragment;
}
