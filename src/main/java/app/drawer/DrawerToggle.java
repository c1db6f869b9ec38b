/*
 * Drawer toggle that passes open, close and slide events on to the MyDrawerLayout listener through
 * UI-thread runnables. On each slide it also shifts the content. drawerLayout supplies the
 * activity, the listener and the content parent, while layout restacks and relayouts.
 */
package app.drawer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.eldario.allsocialmedia.view.customView.MyDrawerLayout;

public final class DrawerToggle extends ActionBarDrawerToggle {
   public final MyDrawerLayout layout;
   public final MyDrawerLayout drawerLayout;

   public DrawerToggle(MyDrawerLayout drawerLayout, MyDrawerLayout layout, Activity activity, DrawerLayout drawer, Toolbar toolbar, int openResId, int closeResId) {
      super(activity, drawer, toolbar, openResId, closeResId);
      this.drawerLayout = drawerLayout;
      this.layout = layout;
   }

   @Override
   public void onDrawerOpened(View drawerView) {
      // runOnUiThread runs the runnable at once when already on the UI thread; otherwise it posts
      // the runnable.
      this.drawerLayout.getActivity().runOnUiThread(new OpenDrawerRunnable(this));
   }

   @Override
   public void onDrawerClosed(View view) {
      this.drawerLayout.getActivity().runOnUiThread(new CloseDrawerRunnable(this));
   }

   @Override
   public void onDrawerSlide(View drawerView, float slideOffset) {
      if(isDrawerSlideAnimationEnabled()) {
         // The icon position is clamped to 0..1. For example, an offset of 1.2 sets it to 1.0.
         this.setPosition(Math.min(1.0F, Math.max(0.0F, slideOffset)));
      } else {
         // With slide animation off, the icon stays at the closed position.
         this.setPosition(0.0F);
      }

      // move the content along with the drawer
      this.drawerLayout.getLayoutContentParent().setTranslationX(slideOffset * (float)drawerView.getWidth());
      // The translation above uses the unclamped offset, so 0.5 with a 300px drawer shifts the
      // content 150px. The drawer is then raised and laid out again so it draws over the moved
      // content.
      this.layout.bringChildToFront(drawerView);
      this.layout.requestLayout();
      this.drawerLayout.getActivity().runOnUiThread(new DrawerSlideRunnable(this));
   }
}
