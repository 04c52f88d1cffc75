package com.evrizo.mobile.android.ui.fragments

import androidx.lifecycle.Observer
import app.calls.CallLogItem
import java.util.ArrayList

/**
 * Observer of the call log view model's rows for RecyclerFragment. Both registrations (0 after the
 * view was recreated, 1 on first creation) hand each emitted list to showItems.
 */
class HistoryObserver(@JvmField val fragment: RecyclerFragment, @JvmField val actionId: Int) : Observer<ArrayList<CallLogItem>> {
    override fun onChanged(value: ArrayList<CallLogItem>) {
        fragment.showItems(value)
    }
}
