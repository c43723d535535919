/*
 * Process-wide UC settings; JSONParse.parseInitMsg overwrites gameId and cpId.
 */
package com.dordavex.rh.config;

public class UCSdkConfig {
	//UC接口参数
    public static int cpId=0;
    public static int gameId=0;
    public static int serverId=0;
    public static boolean debugMode=false;
}
