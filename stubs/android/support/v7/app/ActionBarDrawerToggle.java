// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation button opens/closes the drawer; a framework icon stands for the animated hamburger/arrow.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

/**
 * Like the real one, it must be added to the DrawerLayout with addDrawerListener, and syncState()
 * puts the icon on the toolbar.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;
    // 0 = hamburger, 1 = arrow; only kept, the icon does not change with it
    private float position;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private void toggle() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    public void syncState() {
        boolean open = drawerLayout.isDrawerOpen(Gravity.START);
        setPosition(open ? 1f : 0f);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(open ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }

    public boolean isDrawerSlideAnimationEnabled() {
        // This is always true; the support class returns what setDrawerSlideAnimationEnabled last
        // set, true by default.
        return true;
    }

    protected void setPosition(float position) {
        this.position = position;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        toolbar.setNavigationContentDescription(closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        toolbar.setNavigationContentDescription(openDrawerContentDescRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
