/*
 * Groups the string and int values the seat screen compares against: seat and selection states,
 * cell kinds, sun sides, bundle keys, row view types and seat arrangements.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant;

public class SeatSelectionConstant {
    /**
     * SeatBaseViewHolder matches the available values without regard to case but the taken values
     * by exact case, so "Taken" and "taken-m" must arrive spelled as they are here.
     */
    public static String SEAT_TYPE_AVAILABLE = "available";
    public static String SEAT_TYPE_AVAILABLE_M = "available-m";
    public static String SEAT_TYPE_AVAILABLE_F = "available-f";
    public static String SEAT_TYPE_TAKEN_M = "taken-m";
    public static String SEAT_TYPE_TAKEN = "Taken";
    public static String SEAT_TYPE_TAKEN_F = "taken-f";
    /**
     * These two are compared with SeatModel.selectionType, not SeatModel.type.
     */
    public static String SEAT_TYPE_PREPARED_M = "PreparedM";
    public static String SEAT_TYPE_PREPARED_F = "PreparedF";

    public static String SEAT_TYPE_DOOR = "Door";
    public static String SEAT_TYPE_TABLE = "Table";
    public static String SEAT_TYPE_DRIVER = "Driver";
    public static String SEAT_TYPE_WC = "WC";
    public static String SEAT_TYPE_NONE = "None";

    public static String SUN_DIRECTION_LEFT = "Left";
    public static String SUN_DIRECTION_RIGHT = "Right";
    public static String SUN_DIRECTION_NONE = "None";

    public static String BUNDLE_KEY_BUS_FEATURES = "busFeatures";
    public static String BUNDLE_KEY_IS_BUS_FEATURES = "isBusFeatures";
    public static String BUNDLE_KEY_BUS_STOPS = "busStops";

    /**
     * SeatListViewAdapter sends 0, 1 and 2 to their own layouts and every other value to the
     * upstairs-front one.
     */
    public static int SEAT_VIEW_TYPE_DEFAULT = 0;
    public static int SEAT_VIEW_TYPE_FRONT = 1;
    public static int SEAT_VIEW_TYPE_BACK = 2;
    public static int SEAT_VIEW_TYPE_UPSTAIRS_FRONT = 3;

    public static String BUS_TYPE_SINGLE_SEAT = "2+1";
    public static String BUS_TYPE_DOUBLE_SEAT = "2+2";
}
