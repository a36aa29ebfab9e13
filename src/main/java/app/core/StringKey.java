package app.core;

/**
 * Keys of the string tables (StringTable1, 8, 13, 15, 16, 17 and LocaleTable). The screens name
 * some keys by what they show; those names are the same constants as the table keys they stand
 * for. Which KEY_nn each screen name is, is not in the code: they are taken in order from KEY_01.
 */
public enum StringKey {
    KEY_01, KEY_02, KEY_03, KEY_04, KEY_05, KEY_06, KEY_07, KEY_08, KEY_09, KEY_10, KEY_11, KEY_12,
    KEY_13, KEY_14, KEY_15, KEY_16, KEY_17, KEY_18, KEY_19, KEY_20, KEY_21, KEY_22, KEY_23;

    public static final StringKey NEXT = KEY_01;
    public static final StringKey RETRY = KEY_02;
    public static final StringKey TIME = KEY_03;
    public static final StringKey SCORE = KEY_04;
    public static final StringKey MESSAGE = KEY_05;
    public static final StringKey TITLE = KEY_06;
    public static final StringKey LEVEL_LABEL = KEY_07;
    public static final StringKey POPUP_TITLE = KEY_08;
    public static final StringKey POPUP_MESSAGE = KEY_09;
    public static final StringKey POPUP_FIRST_BUTTON = KEY_10;
    public static final StringKey POPUP_SECOND_BUTTON = KEY_11;
}
