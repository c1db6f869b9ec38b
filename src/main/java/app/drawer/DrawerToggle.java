package app.drawer;

import a.b.h.k.k;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.eldario.allsocialmedia.view.customView.MyDrawerLayout;

public final class DrawerToggle extends a.b.i.a.c_2 {
   public final MyDrawerLayout layout;
   public final MyDrawerLayout drawerLayout;

   /**
    * drawerLayout receives callbacks and moves the content, while layout is reordered and relaid
    * out. They may be the same object.
    */
   public DrawerToggle(MyDrawerLayout drawerLayout, MyDrawerLayout layout, Activity activity, k drawer, Toolbar toolbar, int openResId, int closeResId) {
      super(activity, drawer, toolbar, openResId, closeResId);
      this.drawerLayout = drawerLayout;
      this.layout = layout;
   }

   @Override
   public void a(View drawerView) {
      this.drawerLayout.getActivity().runOnUiThread(new OpenDrawerRunnable(this));
   }

   @Override
   public void b(View view) {
      this.drawerLayout.getActivity().runOnUiThread(new CloseDrawerRunnable(this));
   }

   @Override
   public void a(View drawerView, float slideOffset) {
      if(d) {
         // Clamps the offset to the range 0 to 1 before passing it on.
         this.a(Math.min(1.0F, Math.max(0.0F, slideOffset)));
      } else {
         this.a(0.0F);
      }

      // move the content along with the drawer
      this.drawerLayout.getLayoutContentParent().setTranslationX(slideOffset * (float)drawerView.getWidth());
      // Keeps the drawer drawn above the shifted content.
      this.layout.bringChildToFront(drawerView);
      this.layout.requestLayout();
      this.drawerLayout.getActivity().runOnUiThread(new DrawerSlideRunnable(this));
   }
}
