/*
 * Declares, with no implementation of its own, the toolbar operations a caller drives through one
 * type: showing, hiding and querying the overflow menu, menu and window callbacks, display options
 * as an int, title, icon and logo, collapsing action views, and a lookup that returns a
 * ViewPropertyAnimatorCompat for a view id and duration.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.core.view.ViewPropertyAnimatorCompat;

public interface ToolbarWrapper {

    Context getContext();

    void hideOverflowMenu();

    boolean isOverflowMenuShowing();

    void setMenu(Menu menu, MenuPresenter.Callback cb);

    void dismissPopupMenus();

    int getDisplayOptions();

    void setDisplayOptions(int options);

    void setCollapsible(boolean collapsible);

    void setHomeButtonEnabled(boolean enable);

    void collapseActionView();

    void setWindowTitle(CharSequence title);

    CharSequence getTitle();

    int getNavigationMode();

    void invalidateMenu();

    ViewGroup getActionBarContainer();

    boolean hasExpandedActionView();

    /**
     * Two overloads: one takes a resource id, the other a Drawable.
     */
    void setIcon(int resId);

    void setIcon(Drawable icon);

    void setLogo(int resId);

    void setWindowCallback(Window.Callback cb);

    boolean canShowOverflowMenu();

    void showOverflowMenu();

    void setCustomView(ScrollingTabContainerView customView);

    boolean hasIcon();

    boolean hasLogo();

    void setProgress(int progress);

    ViewPropertyAnimatorCompat searchById(int viewId, long duration);

    boolean isTitleTruncated();
}
