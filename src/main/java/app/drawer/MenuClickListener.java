/*
 * Handles taps on toolbar menu items. A known item id is logged as a navigation-menu analytics
 * event, and the item's action number is then handed to a runnable on the activity's UI thread.
 * Every case sets both activity and action before breaking, so the runnable is only built with
 * both values assigned. Any other id skips logging and the runnable. Every call returns true.
 */
package app.drawer;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import app.analytics.AnalyticsTracker;

import com.eldario.allsocialmedia.R;
import com.eldario.allsocialmedia.view.customView.MyNavigationView;

public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
   public final MyNavigationView navigationView;

   public MenuClickListener(MyNavigationView navigationView) {
      this.navigationView = navigationView;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem it) {
      Context context;
      Activity activity;
      // action index handed to the runnable
      int action;
      // Action numbers by item: expand 0, contract 1, close all 2, settings 3, about 4.
      switch(it.getItemId()) {
      case R.id.menu_item_close_all:
         context = this.navigationView.getContext();
         AnalyticsTracker.logEvent(context, AnalyticsTracker.Category.getNavigationMenu(), AnalyticsTracker.Action.getCloseAll());
         activity = this.navigationView.getActivity();
         action = 2;
         break;
      case R.id.menu_main_about:
         context = this.navigationView.getContext();
         AnalyticsTracker.logEvent(context, AnalyticsTracker.Category.getNavigationMenu(), AnalyticsTracker.Action.getAbout());
         activity = this.navigationView.getActivity();
         action = 4;
         break;
      case R.id.menu_main_contract:
         context = this.navigationView.getContext();
         AnalyticsTracker.logEvent(context, AnalyticsTracker.Category.getNavigationMenu(), AnalyticsTracker.Action.getContract());
         activity = this.navigationView.getActivity();
         action = 1;
         break;
      case R.id.menu_main_expand:
         context = this.navigationView.getContext();
         AnalyticsTracker.logEvent(context, AnalyticsTracker.Category.getNavigationMenu(), AnalyticsTracker.Action.getExpand());
         activity = this.navigationView.getActivity();
         action = 0;
         break;
      case R.id.menu_main_settings:
         context = this.navigationView.getContext();
         AnalyticsTracker.logEvent(context, AnalyticsTracker.Category.getNavigationMenu(), AnalyticsTracker.Action.getSettings());
         activity = this.navigationView.getActivity();
         action = 3;
         break;
      // An unknown id is still reported as consumed.
      default:
         return true;
      }

      // The runnable receives this listener along with the number.
      activity.runOnUiThread(new unnamed.MenuActionRunnable(action, this));
      return true;
   }
}
