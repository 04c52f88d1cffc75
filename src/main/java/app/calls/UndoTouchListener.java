/*
 * Gives the undo control in a history row press feedback by changing its opacity while a finger is
 * down.
 */
package app.calls;

import android.view.MotionEvent;
import android.view.View;

import com.evrizo.mobile.android.tele2.R;

public final class UndoTouchListener implements View.OnTouchListener {
    public final HistoryViewHolder holder;

    public UndoTouchListener(HistoryViewHolder historyViewHolder) {
        this.holder = historyViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        HistoryViewHolder historyViewHolder = this.holder;
        // A press dims the control to half opacity and a release or cancel restores it; move and
        // other actions leave it unchanged.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            historyViewHolder.itemView.findViewById(R.id.undo).setAlpha(1.0f);
            return false;
        }
        historyViewHolder.itemView.findViewById(R.id.undo).setAlpha(0.5f);
        // Returning false for every action lets the view's own click handling still receive the
        // touch.
        return false;
    }
}
