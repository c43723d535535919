/*
 * Builds one HashMap of string parameters per platform call and passes it to
 * WebApi.startThreadRequest, together with a fixed endpoint URL, the caller's listener and the
 * Context; none of the methods returns a result. Parameters come from the call arguments, from
 * DeviceInfo and from an agent string. udid and imeiId go on every request except the pay-type
 * query, and init also adds systemId, serialId and systemInfo. The login and pay variants read the
 * agent from the dordavex.properties asset again on each call. The UC and HW logins also wrap
 * their platform credentials into a JSON string sent as validateParams.
 */
package com.dordavex.rh.sdk;

import android.content.Context;
import android.util.Log;

import com.dordavex.rh.bean.HashmapToJson;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex.rh.utils.DeviceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class DordavexSdk implements IDordavexSdk {
	/**
	 * Created lazily by getInstance on its first call and returned on every later call; the
	 * private constructor leaves getInstance as the only way to get one.
	 */
	private static DordavexSdk dordavexSdk;
	private DordavexSdk() {
	}
	public static DordavexSdk getInstance() {
		if (dordavexSdk == null) {
			dordavexSdk = new DordavexSdk();
		}
		return dordavexSdk;
	}
	/**
	 * Replaced with a new HashmapToJson on every startLoginUc and startLoginHw call, and used only
	 * to serialize validateParams.
	 */
	private HashmapToJson toJson;
	
	
	@Override
	public void init(Context context, int app_id,String agent, ApiRequestListener listener) {
		// init takes the agent from its argument; the other requests read it from
		// dordavex.properties.
		HashMap<String, Object> params = new HashMap<String, Object>();
		//厂商device id
		params.put("systemId", DeviceInfo.getDeviceInfo(context).getSystemId()+"");
		//sdk device id
		params.put("serialId", DeviceInfo.getDeviceInfo(context).getSerialId()+"");
		Log.i("kk","systemId="+DeviceInfo.getDeviceInfo(context).getSystemId()+"|"+"serialId="+DeviceInfo.getDeviceInfo(context).getSerialId());
		// app_id is sent as its decimal string, so 1001 becomes "1001".
		params.put("appId", app_id+"");
		params.put("agent", agent);// 渠道标识
		params.put("udid", DeviceInfo.getDeviceInfo(context).getUuid() + "");// 厂商udid
		params.put("imeiId", DeviceInfo.getDeviceInfo(context).getImei() + "");// imeiId
		params.put("systemInfo", DeviceInfo.getDeviceInfo(context).getSystemInfo()+"");  //系统信息
		
		WebApi.startThreadRequest("https://api.gameplatform.example/Api/Fusion/Init", listener, params,
				context);
	}
	@Override
	public void login(Context context,int app_id,String uid, String serviceId, String username,
			String token, String money, String lasttime, String icon,
			String nick, ApiRequestListener listener) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		String agent=null;
		// If dordavex.properties cannot be opened or has no "agent" key, the agent stays null.
		Properties p=new Properties();
		// try-with-resources closes the asset stream whether or not load succeeds; an IOException
		// is swallowed and the request is still sent.
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			p.load(in);
			 agent=p.getProperty("agent");
		}catch(IOException e){
			
		}
		// agent+"" turns a missing agent into the text "null" here, while pay, payHw and the
		// validated logins put the null itself into the map.
		params.put("agent", agent+"");
		params.put("appId", app_id+"");
		params.put("uid", uid+"");
		params.put("serviceId", serviceId+"");
		params.put("username", username+"");
		params.put("token", token+"");
		params.put("money", money+"");
		params.put("lasttime", lasttime+"");
		params.put("icon", icon+"");
		params.put("nick", nick+"");
		// manufacturer device id
		params.put("udid", DeviceInfo.getDeviceInfo(context).getUuid() + "");
		params.put("imeiId", DeviceInfo.getDeviceInfo(context).getImei() + "");
		// the token is left out of the log
		HashMap<String, Object> logParams = new HashMap<String, Object>(params);
		logParams.remove("token");
		// The logged map still holds uid, username and the device ids.
		Log.i("kk","login-param="+logParams);
		Log.i("kk","login-url=https://api.gameplatform.example/Api/Fusion/Login");
		WebApi.startThreadRequest("https://api.gameplatform.example/Api/Fusion/Login", listener, params,
				context);
	}
	@Override
	public void pay(Context context, int app_id, String uid, String serverId,
			String extraInfo, String amount, ApiRequestListener listener) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		String agent=null;
		Properties p = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			p.load(in);
			agent = p.getProperty("agent");
		} catch (IOException e) {

		}
		
		// Unlike login, amount, agent, uid, serverId and orderid go in without appending "", so
		// null arguments stay null in the map.
		params.put("amount", amount);
		params.put("agent", agent);
		params.put("appId", app_id + "");
		params.put("uid", uid);
		params.put("udid", DeviceInfo.getDeviceInfo(context).getUuid() + "");
		params.put("imeiId", DeviceInfo.getDeviceInfo(context).getImei() + "");
		params.put("serverId", serverId);
		// The extraInfo argument travels as the server-side orderid.
		params.put("orderid", extraInfo);

		WebApi.startThreadRequest("https://api.gameplatform.example/Api/Fusion/Pay", listener, params, context);
	}
	@Override
	public void exit(Context context) {

	}
	@Override
	public void startRequsetUserMessage(Context contxt, String data,
			ApiRequestListener listener) {

	}
	@Override
	public void startRequsetPaytype(Context context,String orderid,ApiRequestListener listener) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Asks for the pay type of an existing order; appId comes from the static Sjyxrh.rhappid
		// rather than from an argument, and no agent or device ids are sent.
		params.put("orderid", orderid);
		params.put("pay_type", "platform");
		params.put("appId", Sjyxrh.rhappid + "");
		WebApi.startThreadRequest("https://api.gameplatform.example/Api/Fusion/Platform_pay", listener, params, context);
	}
	@Override
	public void startLoginUc(Context context, String sid, int app_id,
			String imei_id, String gamer_id, String game_channel_id,
			String serverId, String username, String token, String money,
			String lasttime, String icon, String nick,
			ApiRequestListener listener) {
		HashMap<String, Object> validateParams = new HashMap<String, Object>();
		String agent=null;
		Properties p = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			p.load(in);
			agent = p.getProperty("agent");
		} catch (IOException e) {

		}
		// validateParams holds only the UC sid; its JSON form is sent below as validateParams, and
		// the same sid also serves as uid.
		validateParams.put("sid", sid + "");
		//调用签名并转化成json
		toJson=new HashmapToJson(); 
		String sidtojson=toJson.toJson(validateParams);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("agent", agent);
		params.put("appId", app_id+"");
		params.put("uid", sid+"");
		params.put("serviceId", serverId+"");
		params.put("username", username+"");
		params.put("token", token+"");
		params.put("money", money+"");
		params.put("lasttime", lasttime+"");
		params.put("icon", icon+"");
		params.put("nick", nick+"");
		// validate=1 goes with validateParams on both the UC and HW logins; plain login sends
		// neither.
		params.put("validate", "1");
		params.put("udid", DeviceInfo.getDeviceInfo(context).getUuid() + "");
		params.put("imeiId", DeviceInfo.getDeviceInfo(context).getImei() + "");
		params.put("validateParams", sidtojson+"");
		WebApi.startThreadRequest("https://api.gameplatform.example/Api/Fusion/Login", listener, params,
				context);
	}
	@Override
	public void startLoginHw(Context context, String userID, int app_id,
			String accessToken, String udid, String uid,
			String imeiId, String serviceId, String username, String token,
			String money, String lasttime, String icon,
			String nick, ApiRequestListener listener) {

		HashMap<String, Object> validateParams = new HashMap<String, Object>();
		String agent=null;
		
		Properties p = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			p.load(in);
			agent = p.getProperty("agent");
		} catch (IOException e) {

		}
		
		
		// The HW credentials userID and accessToken go into the JSON; userID is also reused as
		// uid.
		validateParams.put("userID", userID + "");
		validateParams.put("accessToken", accessToken+"");
		//调用签名并转化成json
		toJson=new HashmapToJson(); 
		String sidtojson=toJson.toJson(validateParams);
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("agent", agent);
		params.put("appId", app_id+"");
		params.put("uid", userID+"");
		params.put("serviceId", serviceId+"");
		params.put("username", username+"");
		params.put("token", token+"");
		params.put("money", money+"");
		params.put("lasttime", lasttime+"");
		params.put("icon", icon+"");
		params.put("nick", nick+"");
		params.put("validate", "1");
		params.put("udid", DeviceInfo.getDeviceInfo(context).getUuid() + "");
		params.put("imeiId", DeviceInfo.getDeviceInfo(context).getImei() + "");
		params.put("validateParams", sidtojson+"");
		WebApi.startThreadRequest("https://api.gameplatform.example/Api/Fusion/Login", listener, params,
				context);
	}
	@Override
	public void payHw(Context context, int app_id, String account_id,
			String phone_num, String extra_info, ApiRequestListener listener) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		String agent=null;
		Properties p = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			p.load(in);
			agent = p.getProperty("agent");
		} catch (IOException e) {

		}
		
		params.put("agent", agent);
		params.put("appId", app_id + "");

		// account_id becomes uid and phone_num becomes serverId, the same keys that pay uses.
		params.put("uid", account_id);
		params.put("udid", DeviceInfo.getDeviceInfo(context).getUuid() + "");
		params.put("imeiId", DeviceInfo.getDeviceInfo(context).getImei() + "");
		params.put("serverId", phone_num);
		// orderid is extra_info followed by a fixed digit suffix; a null extra_info yields "null"
		// plus that suffix.
		params.put("orderid", extra_info+"12345654321");

		WebApi.startThreadRequest("https://api.gameplatform.example/Api/Fusion/Pay", listener, params, context);
	
	
	}

}
