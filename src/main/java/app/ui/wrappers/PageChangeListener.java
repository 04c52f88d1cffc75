/*
 * Relays ViewPager2 page callbacks to a page updater. Both overridden callbacks, a and c, call
 * update(false) and ignore their int argument.
 */
package app.ui.wrappers;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener
        extends ViewPager2.OnPageChangeCallback {

    public final PagedFragmentAdapter.PageUpdater listener;

    public PageChangeListener(PagedFragmentAdapter.PageUpdater onCompleteListener) {

        super();
        this.listener = onCompleteListener;

    }

    @Override
    public final void a(int state) {
        listener.update(false);
    }

    @Override
    public final void c(int position) {
        listener.update(false);
    }

}
