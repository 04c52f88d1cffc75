/*
 * Click listener that passes a fixed index, set at construction, to a callback, so one callback
 * can serve many views.
 */
package app.ui.click;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final IndexCallback callback;
    public final int index;

    public IndexClickListener(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.onItemSelected(index);
    }

    public interface IndexCallback {
        void onItemSelected(int index);
    }
}
