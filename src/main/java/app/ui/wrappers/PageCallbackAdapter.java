/*
 * Turns a change notification into update(true) on the page updater, while the page-change and
 * lifecycle observers pass false.
 */
package app.ui.wrappers;

public final class PageCallbackAdapter extends PagedFragmentAdapter.ChangeObserver {

    public final PagedFragmentAdapter.PageUpdater listener;

    public PageCallbackAdapter(PagedFragmentAdapter.PageUpdater onCompleteListener) {

        super();
        this.listener = onCompleteListener;

    }

    @Override
    public final void onChange() {
        listener.update(true);
    }

}
