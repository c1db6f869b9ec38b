/*
 * Maps each DialogBuilder.TextCase ordinal to a case number from 1 to 4, so a switch can branch on
 * stable numbers whatever order the constants are declared in.
 */
package app.ui.theme;

/**
 * Ordinal lookup table used when switching over {@link DialogBuilder.TextCase}.
 */
public final class CaseMapping {
    /**
     * The array is sized from values().length. A constant added to TextCase therefore gets a slot
     * that stays 0 until a case number is assigned below.
     */
    public static final int[] $SwitchMap$app$social$media$ui$theme$DialogBuilder$TextCase = new int[DialogBuilder.TextCase.values().length];

    static {
        $SwitchMap$app$social$media$ui$theme$DialogBuilder$TextCase[DialogBuilder.TextCase.UPPER_CASE.ordinal()] = 1;
        $SwitchMap$app$social$media$ui$theme$DialogBuilder$TextCase[DialogBuilder.TextCase.LOWER_CASE.ordinal()] = 2;
        $SwitchMap$app$social$media$ui$theme$DialogBuilder$TextCase[DialogBuilder.TextCase.CAMMEL_CASE.ordinal()] = 3;
        $SwitchMap$app$social$media$ui$theme$DialogBuilder$TextCase[DialogBuilder.TextCase.CAMMEL_CASE_WORDS.ordinal()] = 4;
    }
}
