/*
 * Error kinds a screen can report. ErrorTypeMapping numbers three of them.
 */
package app.ui.state;

public enum ErrorType {
    NO_INTERNET_CONNECTION,

    FAILED_TO_LOAD,

    NOT_FOUND,

    BLANK
}
