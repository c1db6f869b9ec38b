/*
 * Maps ErrorType ordinals to switch case numbers 1 to 3. BLANK keeps the array's default 0, so it
 * matches no numbered case.
 */
package app.ui.state;

/**
 * Ordinal lookup table used when switching over {@link ErrorType}.
 */
public final class ErrorTypeMapping {
    public static final int[] $SwitchMap$app$social$media$ui$state$ErrorType = new int[ErrorType.values().length];

    static {
        $SwitchMap$app$social$media$ui$state$ErrorType[ErrorType.NO_INTERNET_CONNECTION.ordinal()] = 1;
        $SwitchMap$app$social$media$ui$state$ErrorType[ErrorType.FAILED_TO_LOAD.ordinal()] = 2;
        $SwitchMap$app$social$media$ui$state$ErrorType[ErrorType.NOT_FOUND.ordinal()] = 3;
    }
}
