/*
 * Orders collaboration sessions by the lastTime of their data, newest first.
 */
package com.evrizo.mobile.android.ui.fragments;

import java.util.Comparator;

public final class CollaborationSessionComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        CollaborationFragment.CollaboationSession firstSession = (CollaborationFragment.CollaboationSession) first;
        CollaborationFragment.CollaboationSession secondSession = (CollaborationFragment.CollaboationSession) second;
        // Both casts mean every compared item must be a CollaboationSession whose data is a
        // SessionData.
        long firstTime = ((CollaborationFragment.SessionData) firstSession.data).lastTime;
        long secondTime = ((CollaborationFragment.SessionData) secondSession.data).lastTime;
        // Newest session first
        if (firstTime > secondTime) {
            return -1;
        }
        // Example: lastTime 100 against 200 gives 1, so the 200 session sorts first; equal times
        // give 0.
        return ((CollaborationFragment.SessionData) firstSession.data).lastTime < secondTime ? 1 : 0;
    }
}
