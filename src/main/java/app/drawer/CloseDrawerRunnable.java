/*
 * When run, sends a drawer-closed event to the listener on the toggle's drawerLayout.
 */
package app.drawer;

public final class CloseDrawerRunnable implements Runnable {
   public final DrawerToggle toggle;

   public CloseDrawerRunnable(DrawerToggle toggle) {
      this.toggle = toggle;
   }

   @Override
   public final void run() {
      this.toggle.drawerLayout.getListener().onDrawerClosed();
   }
}
