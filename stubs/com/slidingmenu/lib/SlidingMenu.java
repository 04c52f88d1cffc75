// Stand-in for the SlidingMenu library (com.slidingmenu.lib), which isn't served: a frame holding the content and a side menu shown over it.
package com.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private View content;
    private View menu;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setContent(View view) {
        if (content != null) removeView(content);
        content = view;
        detach(view);
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContent() {
        return content;
    }

    public void setMenu(View view) {
        if (menu != null) removeView(menu);
        menu = view;
        detach(view);
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return menu;
    }

    public boolean isMenuShowing() {
        return menu != null && menu.getVisibility() == View.VISIBLE;
    }

    /**
     * The library slides the content aside, animated, to uncover the menu behind it; this stub
     * just shows the menu over the content at once.
     */
    public void showMenu() {
        if (menu == null) return;
        menu.setVisibility(View.VISIBLE);
        menu.bringToFront();
    }

    public void showContent() {
        if (menu != null) menu.setVisibility(View.GONE);
    }

    public void toggle() {
        if (isMenuShowing()) showContent(); else showMenu();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
