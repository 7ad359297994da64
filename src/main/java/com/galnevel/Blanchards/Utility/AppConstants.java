/*
 * Holds app-wide settings as public static fields that any code may read and reassign at run time,
 * next to fixed event-name keys. The mutable fields start from these values in every new process;
 * nothing here saves them, so a change lasts only until the process ends.
 */
package com.galnevel.Blanchards.Utility;

public class AppConstants {
    public static boolean ISBLUECONICENABLED = false;
    public static boolean ISUSA = true;
    public static String versionName = "1.0";
    public static String USER_TIMEZONE = "";
    /** The store's main colour, as Color.parseColor reads it; the store home replaces it. */
    public static String themeColor = "#8E1B3A";
    public static boolean isContinue = false;
    public static boolean IS_ENTER_COUPON = true;
    public static String AppFont_Regular = "montserrat_regular.ttf";
    public static String AppFont_Semi_Bold = "montserrat_semibold.ttf";
    public static String SCAN_RESULTS = "";

    /**
     * The BL_ event keys are final, so unlike the fields above they cannot be reassigned.
     */
    public static final String BL_PRODUCT_CLICK = "PRODUCT_CLICK";
    public static final String BL_PD_VIEWED_ID = "pd_viewed";
    public static final String BL_PD_VIEWED_CAT_ID = "pd_viewed_category";
    public static final String BL_PD_VIEWED_TYPE_ID = "pd_viewed_type";
    public static final String BL_PD_VIEWED_VAR_ID = "pd_viewed_varietal";
    public static final String BL_PD_REVIEW_ID = "pd_review_viewed";
    public static final String BL_PD_DETAIL_ID = "PRODUCT_DETAIL";
    public static final String BL_Add_CART = "ADD_CART";
    public static final String BL_DELETE_CART = "DELETE_CART";
    public static final String BL_Add_FAVOURITE = "ADD_FAVOURITE";
}
