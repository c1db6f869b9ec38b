/*
 * Declares no methods, so any class can implement it with no added code.
 */
package app.presenter.media;

public interface Marker {}
