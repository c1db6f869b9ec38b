// Stand-in for the support library's SupportMenu: a Menu that can show dividers between groups.
package android.support.v4.internal.view;

import android.view.Menu;

public interface SupportMenu extends Menu {
    void setGroupDividerEnabled(boolean enabled);
}
