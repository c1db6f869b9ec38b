/*
 * When run, sends a drawer-opened event to the listener on the toggle's drawerLayout.
 */
package app.drawer;

public final class OpenDrawerRunnable implements Runnable {
   public final DrawerToggle toggle;

   public OpenDrawerRunnable(DrawerToggle toggle) {
      this.toggle = toggle;
   }

   @Override
   public final void run() {
      this.toggle.drawerLayout.getListener().onDrawerOpened();
   }
}
