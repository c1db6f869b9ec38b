/*
 * Turns each Status ordinal into a branch number: INITIAL 1, EXPANDED 2, CONTRACTED 3. Any status
 * not set here keeps 0.
 */
package app.drawer;

import com.eldario.allsocialmedia.view.customView.MyNavigationView;

public final class NavStateMap {
   // branch index for each navigation status
   public static final int[] statusSwitchMap = new int[MyNavigationView.Status.values().length];

   static {
      statusSwitchMap[MyNavigationView.Status.INITIAL.ordinal()] = 1;
      statusSwitchMap[MyNavigationView.Status.EXPANDED.ordinal()] = 2;
      statusSwitchMap[MyNavigationView.Status.CONTRACTED.ordinal()] = 3;
   }
}
