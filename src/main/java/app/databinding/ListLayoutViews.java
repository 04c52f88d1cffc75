/*
 * Holds five views of a list layout as public final fields, filled by either of two constructors.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holder for a list layout's views.
 */
public final class ListLayoutViews {
    /**
     * The typed views are stored as plain View or ViewGroup, so callers cast back before using
     * widget-specific methods.
     */
    public final ViewGroup root;
    public final View emptyText;
    public final View fab;
    public final View recyclerView;
    public final View refreshLayout;

    public ListLayoutViews(ViewGroup root, View emptyText,
        View fab, View recyclerView, View refreshLayout) {
        this.root = root;
        this.emptyText = emptyText;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Parameter order differs from the other constructor: fab and recyclerView come before
     * emptyText.
     */
    public ListLayoutViews(ConstraintLayout root, FloatingActionButton fab, RecyclerView recyclerView, TextView emptyText, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.emptyText = emptyText;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
