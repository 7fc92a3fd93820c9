/*
 * Shared broadcast action names, extra keys and status codes passed between the fetch code and its
 * receivers, plus mutable static fields holding app-wide values.
 */
package com.tornevik.wc2015.utility;

public class Constant{

    public static final int SUCCESS = 1;
    /**
     * Also the default status a receiver reads when the extra is missing.
     */
    public static final int ERROR = 0;

    /**
     * Default action of GetRemoteData and the filter TeamFragment registers.
     */
    public static final String REMOTE_DATA_INTENT = "com.ramsofttech.livescoreforcricket.REMOTE_DATA_INTENT";
    public static final String MINI_SCORE_INTENT = REMOTE_DATA_INTENT + ".MINI_SCORE";
    public static final String SERVICE_RESPONSE = "response";
    public static final String STATUS = "status";
    public static final String LAST_POSITION = "LAST_POSITION";
    public static final String DATA_PATH = "DATAPATH";
    public static final String TEAM_ID = "TEAMID";
    public static final String ID = "ID";
    public static final String PLAYER_ID = "PLAYERID";

    public static int MATCH_TYPE = 1;
    public static int RANK_TYPE = 1;
    public static String minidatapath, fulldatapath;
    public static String Bat_Team, Bowl_Team;
    public static String title, series, id;
    public static String[] headers;

}
