/*
 * Scroll listener for a RecyclerFragment list. When scrolling stops at the bottom it shows the
 * activity's progress indicator, flags a pending scroll and starts another load through
 * RecyclerFragment.loadInitialItems.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

import com.evrizo.mobile.android.ui.MainFragmentActivity;

public final class EndOfListScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerFragment fragment;

    public EndOfListScrollListener(RecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // canScrollVertically(1) is false only at the bottom, and 0 is the idle scroll state, so
        // the load starts once the list stops at its end rather than during a fling.
        if (!recyclerView.canScrollVertically(1) && i == 0) {
            Logger2.log(Log.DEBUG, "ComHistListFragment", "***END**** Called");
            RecyclerFragment contactHistoryFragment = this.fragment;
            // The activity is cast to MainFragmentActivity, so this fragment must be hosted by
            // one; a detached fragment skips the progress indicator.
            if (contactHistoryFragment.getActivity() != null) {
                ((MainFragmentActivity) contactHistoryFragment.getActivity()).showProgress(true);
            }
            // The flag is set before the load starts, so it is already true when loadInitialItems
            // runs.
            contactHistoryFragment.pendingScroll = true;
            RecyclerFragment.loadInitialItems(contactHistoryFragment);
        }
    }
}
