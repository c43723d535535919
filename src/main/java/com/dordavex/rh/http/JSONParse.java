/*
 * Turns the server's JSON replies for init, login and pay into InitMessage, LoginMessage and
 * PayMessage beans, each returned as Object. Every parser reads the top-level Result and Msg
 * first, and reads the nested Data object only when Result is true. The init and pay parsers also
 * write static WatchDog and UCSdkConfig fields, which keep the last parsed values after the call.
 */
package com.dordavex.rh.http;

import android.util.Log;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.UCSdkConfig;
import com.dordavex.rh.config.WatchDog;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParse {
	private static final String LOGTAG = "JSONParse";
	
	//解析初始化
	public static Object parseInitMsg(String msg) throws JSONException{
		InitMessage result = new InitMessage();
		JSONObject obj = new JSONObject(msg);
		// optBoolean yields false when Result is absent or not a boolean, so such a reply takes
		// the failure path.
		boolean r=obj.optBoolean("Result");
		result.setResult(r);
		// These WatchDog fields are written before the Result check, so they change even when init
		// fails.
		WatchDog.loginType=obj.optBoolean("Login");
		WatchDog.loginFalse=obj.optString("Login_Msg");
		result.setMessage(obj.optString("Msg"));
		Log.i("kk","uc融合初始化-11--"+obj.toString());
		
		if(r)
		{
			// getJSONObject throws JSONException when Data is missing, unlike the opt calls above.
			JSONObject dataObj = obj.getJSONObject("Data");
			result.setIfOpenSelf(dataObj.optString("ifOpenSelf"));
			result.setType(dataObj.optString("type"));
			result.setUpdate(dataObj.optBoolean("update"));
			result.setUrl(dataObj.optString("url"));
			result.setInfo(dataObj.optString("info"));
            JSONObject data=dataObj.getJSONObject("init");
            if(data!=null)
            {
                // optString gives an empty string for a missing key, and parseInt then throws
                // NumberFormatException; a value of "123" becomes 123.
                UCSdkConfig.gameId=Integer.parseInt(data.optString("gameId"));
            	UCSdkConfig.cpId=Integer.parseInt(data.optString("cpId"));
            	Log.i("kk",UCSdkConfig.gameId+"-gameid-|-cpid-"+UCSdkConfig.cpId);
            }
			Log.i("kk","uc融合初始化--22--"+dataObj.toString());
		}
		return result;
	}
	
	/**
	 * 登录
	 * @param msg
	 * @return
	 * @throws JSONException
	 */
	public static Object parseLogon(String msg) throws JSONException{
		LoginMessage result = new LoginMessage();
		JSONObject obj = new JSONObject(msg);
		boolean r=obj.optBoolean("Result");
		result.setResult(r);
		result.setMessage(obj.optString("Msg"));
		if(r)
		{
			JSONObject dataObj = obj.getJSONObject("Data");
			result.setTimestamp(dataObj.optString("Timestamp"));
			result.setUid(dataObj.optString("Uid"));
			result.setUserName(dataObj.optString("Username"));
			result.setSign(dataObj.optString("sign"));
			result.setToken(dataObj.optString("Token"));
			result.setVerifySign(dataObj.optString("VerifySign"));
			result.setUserType(dataObj.optInt("UserType"));
		}
		return result;
	}
	
	/**
	 * 支付
	 * @param msg
	 * @return
	 * @throws JSONException
	 */
	public static Object parsePay(String msg) throws JSONException{
		PayMessage result = new PayMessage();
		JSONObject obj = new JSONObject(msg);
		boolean r=obj.optBoolean("Result");
		WatchDog.payType=obj.optBoolean("Result");
		result.setResult(r);
		result.setMessage(obj.optString("Msg"));
		if(r){
			JSONObject dataObj = obj.getJSONObject("Data");
			// getString throws JSONException when ifOpenSelf is absent, unlike the opt calls
			// beside it.
			result.setIfOpenSelf(dataObj.getString("ifOpenSelf"));
			result.setUid(dataObj.optString("Uid"));
			result.setOrderid(dataObj.optString("orderid"));
		}else{
			WatchDog.payFalse=obj.optString("Msg");
		}
		return result;
	}
	
}
