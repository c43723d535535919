package com.dordavex.rh.sdk;

import android.content.Context;

import com.dordavex.rh.http.ApiRequestListener;

/**
 * Every method returns nothing; results arrive through the ApiRequestListener. In DordavexSdk, pay
 * sends phone_num as serverId, extra_info as orderid and price as amount. payHw also sends
 * phone_num as serverId. startLoginHw receives sid as userID and app_data as accessToken, and
 * sends account_type as serviceId. exit and startRequsetUserMessage do nothing there.
 */
public interface IDordavexSdk {
     /**
      * 初始化
      * @param context
      * @param app_id
      * @param agent 渠道标识
      * @param listener
      */
     public void init(Context context,int app_id,String agent,ApiRequestListener listener);
	
	 /**
	  * 登录/注册
	  * @param context
	  * @param uid  用户id
	  * @param listener
	  */
     public void login(Context context,int app_id,String uid,String serviceId,String username,String token,String money,String lasttime,String icon,String nick,ApiRequestListener listener);

	/**
	 * 充值接口
	 */
     public void pay(Context context, int app_id, String account_id,
     		String phone_num, String extra_info, String price,
     		ApiRequestListener listener);

	 /**
	  * 给后台发送用户信息
	  * @param contxt
	  * @param data 用户信息
	  * @param listener
	  */
     public void startRequsetUserMessage(Context contxt, String data,
     	       		ApiRequestListener listener);
     /**
      * 退出接口
      * @param context
      */
     public void exit(Context context);
     /**
      * 请求支付类型
      * @param context
      * @param orderid
      * @param listener
      */
     public void startRequsetPaytype(Context context,String orderid,ApiRequestListener listener);
     /**
      * 登陆uc登陆
      */
     public void startLoginUc(Context context, String sid, int app_id,
			String imei_id, String gamer_id, String game_channel_id,
			String serverId, String username, String token, String money,
			String lasttime, String icon, String nick,ApiRequestListener listener);
     /*
      * 华为登录接口
      */
     public void startLoginHw(Context context, String sid, int app_id,
 			String app_data, String imei_id, String hw_invoke_code,
 			String ki, String account_type, String tsn, String avatar,
 			String nickname, String game_area, String game_level,
 			String party_name,
 			ApiRequestListener listener);
     /*
      * 华为计费接口
      */
     public void payHw(Context context, int app_id, String account_id,
     		String phone_num, String extra_info,
     		ApiRequestListener listener);
}
