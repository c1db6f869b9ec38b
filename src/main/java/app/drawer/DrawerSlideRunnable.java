/*
 * When run, sends a no-argument slide event to the listener on the toggle's drawerLayout.
 */
package app.drawer;

public final class DrawerSlideRunnable implements Runnable {
   public final DrawerToggle toggle;

   public DrawerSlideRunnable(DrawerToggle toggle) {
      this.toggle = toggle;
   }

   @Override
   public final void run() {
      this.toggle.drawerLayout.getListener().onDrawerSlide();
   }
}
