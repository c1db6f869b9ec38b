// Stand-in for the support library's Toolbar: the framework Toolbar, whose menu is a support MenuBuilder.
package android.support.v7.widget;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.ActionMenuPresenter;

import com.android.internal.view.menu.MenuPresenter;

/**
 * Installs a support MenuBuilder as the toolbar's menu at once, through the framework's hidden
 * setMenu, so getMenu() can be cast to MenuBuilder. That menu's item selections reach the
 * listener given to setOnMenuItemClickListener, as the framework's own menu does; the callbacks
 * an action bar installs through setMenuCallbacks are passed on too.
 */
public class Toolbar extends android.widget.Toolbar {
    private final ActionMenuPresenter presenter;
    private OnMenuItemClickListener menuItemClickListener;
    private com.android.internal.view.menu.MenuBuilder.Callback menuCallback;

    public Toolbar(Context context, AttributeSet attrs) {
        // Unlike the support library's Toolbar, which extends ViewGroup, this is the framework
        // Toolbar, so it needs API 21 or later.
        super(context, attrs, android.R.attr.toolbarStyle);
        MenuBuilder menu = new MenuBuilder(context);
        menu.setCallback(new MenuCallback());
        presenter = new ActionMenuPresenter(context);
        presenter.setReserveOverflow(true);
        setMenu(menu, presenter);
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
        menuItemClickListener = listener;
    }

    @Override
    public void setMenuCallbacks(MenuPresenter.Callback presenterCallback,
            com.android.internal.view.menu.MenuBuilder.Callback menuBuilderCallback) {
        super.setMenuCallbacks(presenterCallback, menuBuilderCallback);
        presenter.setCallback(presenterCallback);
        menuCallback = menuBuilderCallback;
    }

    private final class MenuCallback implements com.android.internal.view.menu.MenuBuilder.Callback {
        @Override
        public boolean onMenuItemSelected(com.android.internal.view.menu.MenuBuilder menu, MenuItem item) {
            return menuItemClickListener != null && menuItemClickListener.onMenuItemClick(item);
        }

        @Override
        public void onMenuModeChange(com.android.internal.view.menu.MenuBuilder menu) {
            if (menuCallback != null) {
                menuCallback.onMenuModeChange(menu);
            }
        }
    }
}
