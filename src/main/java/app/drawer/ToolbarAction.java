/*
 * Two toolbar actions, Search and Close, with ordinals 0 and 1.
 */
package app.drawer;

public enum ToolbarAction {
   Search,
   Close;

}
