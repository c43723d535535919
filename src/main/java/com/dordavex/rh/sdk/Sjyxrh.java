/*
 * Bridges a game to a fusion login/payment backend (DordavexSdk) and then to one of two channel
 * SDKs: the Sjyx calls, or the UC-side calls through Sijiurhuc and UCGameSDK. Public calls start
 * async backend requests whose callbacks post a result object through sendData to the static
 * handler, and handleControl routes it by the object's runtime type. The required order is init,
 * then login, then pay. Each step reads static state set by the one before it: WatchDog.ifInitEd,
 * WatchDog.ifOpenSelf, rh_serviceId and WebApi.RH_UID. contxt is shared by every step and is
 * overwritten by most entry points.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.dordavex7.config.AppConfig;
import com.dordavex7.pay.SjyxPaymentInfo;
import com.dordavex7.update.UpdataDialog;
import com.dordavex7.user.LoginInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

public class Sjyxrh {


	public static final String RH_SDK_ID = "4";
	public static final int rhappid = 278;

	/**
	 * Receives login and payment outcomes; login and pay both overwrite it, so only the most
	 * recent caller's listener gets later results.
	 */
	public static ApiListenerInfo apiRListener;
	/**
	 * Receives the init outcome; it is also passed to handleControl for every message type, though
	 * only the init branch uses it.
	 */
	public static InitListener apiRhIListener;
	// 上下文对象
	public static Context contxt;
	/**
	 * Holds the optional-update dialog so its click listener can dismiss it; coerce does the same
	 * for the forced-update dialog.
	 */
	public static UpdataDialog data;
	public static UpdataDialog coerce;
	// 渠道id号
	private static int sjappid = AppConfig.appId;
	private static String sjappkey = AppConfig.appKey;
	private static int rh_appid;
	private static String rh_appkey;
	public static String rh_serviceId;
	/**
	 * Keeps the backend order id from the latest successful pay request; it is overwritten on each
	 * one.
	 */
	public static String orderid49 = "";
	private static int retCode;
	// 来自49的id
	public static String rh_uid;
	private static String sdk_uid;
	protected boolean mIsLandscape; //横屏
	private String rhappkey = "123456";
	protected String mAccessToken = null;
	private boolean mIsInOffline = false;
	protected static boolean isAccessTokenValid = true;
	protected static boolean isQTValid = true;
	private static Sjyxrh sjyx;

	private Sjyxrh() {
	}

	/**
	 * 拿到sjyx的接口
	 *
	 * @param context
	 * @return sjyx
	 */
	public static Sjyxrh getInstatnce(Context context) {
		// Lazy singleton: contxt is stored only when the instance is first created, so later calls
		// with another context return the same object and leave contxt as it was.
		if (sjyx == null) {
			sjyx = new Sjyxrh();
			contxt = context;
		}
		return sjyx;
	}
	/**
	 * 初始化接口
	 *
	 * @param context 上下文对象
	 */
	public static void init(Context context,int appId,boolean point,final String agent, final InitListener apiListener) {
		// Stored first because the init branch of handleControl later passes contxt to the channel
		// SDK.
		contxt = context;
		Properties prop = new Properties();
		// If the asset is missing or unreadable the exception is swallowed, so prop stays empty
		// and getProperty returns null.
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			prop.load(in);
		} catch (IOException e) {
		}
		// 未传入渠道名称时使用配置文件中的agent
		String agentName;
		// Only an empty string falls back to the file value; a null agent is passed through
		// unchanged.
		if("".equals(agent)){
			agentName = prop.getProperty("agent");
		}else{
			agentName = agent;
		}

		// rhappid, not the appId argument, identifies the game to the backend; the appId and point
		// parameters are not read here.
		DordavexSdk.getInstance().init(context, rhappid, agentName,
				new ApiRequestListener() {
					@Override
					public void onSuccess(Object object) {
						// The listener is stored before posting so that handleControl, running
						// later on the handler thread, can report the channel init result through
						// it.
						apiRhIListener = apiListener;
						sendData(rhinit, object, handler);
					}

					@Override
					public void onFail(int onStateCode) {
						apiListener.fail(onStateCode + "");
					}
				});
	}

	/**
	 * 用户登陆接口
	 *
	 * @param context 上下文对象
	 */
	public static void login(Activity context, int appId, String appKey,
							 String serviceId,
							 String oritation,final ApiListenerInfo apiListener) {
		contxt = context;
		// Saves serviceId first because the LoginMessage branch of handleControl reads
		// rh_serviceId when it forwards the login to the backend.
		setLoginMessage(appId, appKey, serviceId);
		// Before init has succeeded, or when ifOpenSelf is neither "1" nor "4", nothing happens
		// and apiListener is never called.
		if (WatchDog.ifInitEd) {
			if (WatchDog.ifOpenSelf.equals("1")) {

				LoginInfo info = new LoginInfo();
				info.setAppid(appId);
				info.setAppkey(appKey);
				info.setAgent("");
				info.setServer_id(serviceId);
				info.setOritation(oritation);

				Sjyx.sjLogin(context, info, new ApiListenerInfo() {

					@Override
					public void onSuccess(Object obj) {

						final LoginMessageInfo lm = (LoginMessageInfo) obj;
						final LoginMessage loginMessage = new LoginMessage();
						loginMessage.setMessage(lm.getMessage());
						// Any result other than "fail" counts as success, e.g. "ok" gives true and
						// "fail" gives false.
						loginMessage.setResult(!lm.getResult().equals("fail"));
						loginMessage.setSign(lm.getSign());
						loginMessage.setToken(lm.getToken());
						loginMessage.setUid(lm.getUid());
						loginMessage.setUserName(lm.getUserName());
						loginMessage.setUserType(lm.getUserType());
						loginMessage.setVerifySign(lm.getVerifySign());
						// Rewrites lm's result in place so that any non-"fail" value becomes
						// exactly "success"; lm itself is not passed on afterwards.
						if (lm.getResult().equals("fail")) {
							lm.setResult("fail");
						} else {
							lm.setResult("success");
						}
						apiRListener = apiListener;
						// The channel login is not reported to the caller directly; it goes back
						// through the handler so the backend can verify it, and the caller hears
						// through fusionLogin.
						sendData(login49, loginMessage, handler);
					}
				});
			} else if (WatchDog.ifOpenSelf.equals("4")) {
				Log.i("kk", "uc logining");
				apiRListener = apiListener;
				Sijiurhuc.ucSdkLogin(apiListener);


			}
		}

	}
	/**
	 * 支付接口
	 *
	 * @param context 上下文对象
	 */

	public static void pay(Activity context, final int appId,
						   final String appKey, final String agent,
						   final String serviceId, final String amount, final String oritation,
						   final String extraInfo, final String uid, final String istest,
						   final String gameMoney, final int multiple, final
						   ApiListenerInfo apiListener) {
		try {
			// WebApi.RH_UID is set only in fusionLogin.onSuccess, so a pay before a successful
			// fusion login sends the backend whatever that field holds at the time.
			rh_uid=WebApi.RH_UID;
			DordavexSdk.getInstance()
					.pay(context, rhappid, rh_uid, serviceId, extraInfo,
							amount, new ApiRequestListener() {

								@Override
								public void onSuccess(Object object) {
									apiRListener = apiListener;
									PayMessage pm = (PayMessage) object;
									final SjyxPaymentInfo sjpn = new SjyxPaymentInfo();
									sjpn.setAgent(agent);
									sjpn.setAppId(appId);
									sjpn.setAmount(amount);
									sjpn.setAppKey(appKey);
									sjpn.setBillNo(pm.getOrderid());
									// The backend order id becomes the channel bill number, so
									// later channel callbacks and the backend refer to the same
									// order.
									orderid49=pm.getOrderid();
									sjpn.setExtraInfo(extraInfo);
									sjpn.setGameMoney(gameMoney);
									sjpn.setServerId(serviceId);
									sjpn.setOritation(oritation);
									sjpn.setUid(pm.getUid());
									sjpn.setIsTest(istest);
									sjpn.setMultiple(multiple);
									// Captures the channel mode when the order is created;
									// handleControl branches on this copy, not on the current
									// WatchDog value.
									sjpn.setIfOpenSelf(WatchDog.ifOpenSelf);
									sendData(rhpay, sjpn, handler);

								}

								@Override
								public void onFail(int onStateCode) {

								}
							});
		} catch (Exception e) {

		}

	}
	/**
	 * 退出界面
	 *
	 * @param context
	 */
	public void exit(Context context) {
		contxt = context;
		// This is an instance method, so it needs the object from getInstatnce; in mode "4" the
		// exit is handed to Sijiurhuc, otherwise the process is ended here.
		retCode = -1;
		if (WatchDog.ifOpenSelf.equals("4")) {
			Sijiurhuc.ucSdkExit();
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			((Activity) context).finish();

		}

	}


	/*************** 控制信息处理层 *************/
	private static final int init = 0x1;
	private static final int login = 0x2;
	private static final int pay = 0x3;

	private static final int login49 = 0x4;
	private static final int pay49 = 0x5;

	private static final int rhlogin = 0x6;
	private static final int rhpay = 0x7;

	private static final int rhinit = 0x8;


	/**
	 * The no-argument constructor binds to the Looper of the thread that first initializes this
	 * class, so every posted result is handled on that thread.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every known code takes the same path, so the message code does not change routing;
			// handleControl decides by the type of msg.obj, and unknown codes are dropped.
			switch (msg.what) {
				case login:
					handleControl(msg.obj, apiRhIListener);
					break;
				case pay:
					handleControl(msg.obj, apiRhIListener);
					break;

				case rhlogin:
					handleControl(msg.obj, apiRhIListener);
					break;
				case rhpay:
					handleControl(msg.obj, apiRhIListener);
					break;
				case login49:
					handleControl(msg.obj, apiRhIListener);
					break;
				case pay49:
					handleControl(msg.obj, apiRhIListener);
					break;

				case rhinit:
					handleControl(msg.obj, apiRhIListener);
					break;
				default:
					break;
			}
		}
	};


	// 融合登录的结果, for the base SDK's sign-in and UC's (Sijiurhuc)
	static final ApiRequestListener fusionLogin = new ApiRequestListener() {

		@Override
		public void onSuccess(Object object) {
			try {
				final LoginMessage l = (LoginMessage) object;
				LoginMessageInfo loginMessage = new LoginMessageInfo();
				loginMessage.setMessage(l.getMessage());
				loginMessage
						.setResult(l.isResult() ? "success"
								: "fail");
				loginMessage.setSign(l.getSign());
				loginMessage.setToken(l.getToken());
				loginMessage.setUid(l.getUid());
				// Stored globally because pay reads it as the backend user id for orders.
				WebApi.RH_UID=l.getUid();
				loginMessage.setUserName(l.getUserName());
				loginMessage.setTimestamp(l.getTimestamp());
				loginMessage.setUserType(l.getUserType());
				loginMessage.setVerifySign(l
						.getVerifySign());

				apiRListener.onSuccess(loginMessage);

				// An empty or null backend uid logs the UC session out after the caller has
				// already been sent the result.
				if (WebApi.RH_UID == null || WebApi.RH_UID.equals("")) {
					try {
						UCGameSDK.defaultSDK().logout();
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
					}
				}



			} catch (Exception e) {

			}
		}

		// Failure is delivered through onSuccess with only the result set to "fail", so callers
		// must check getResult rather than wait for a separate failure callback.
		public void onFail(int onStateCode) {
			LoginMessageInfo loginMessage = new LoginMessageInfo();
			loginMessage.setResult("fail");
			apiRListener.onSuccess(loginMessage);
		}
	};

	// 处理初始化、支付、登录消息
	private static void handleControl(Object object,
									  InitListener info) {
		// A null object is ignored, and so is any type other than InitMessage, SjyxPaymentInfo or
		// LoginMessage.
		if (object != null) {
			if(object instanceof InitMessage){
				InitMessage im=(InitMessage)object;
				// A failed init returns before ifInitEd is set, so later login and pay calls do
				// nothing.
				if (!im.isResult()) {
					info.fail(im.getMessage());
					return;
				}
				WatchDog.ifInitEd = true;

				// Update type "0" shows the optional dialog and any other type shows the forced
				// one; channel setup below still runs in both cases.
				if (im.isUpdate()) {
					if (im.getType().equals("0")) {
						SelectUpdata(im.getInfo(),im.getUrl());
					}else{
						CoerceUpdata(im.getInfo(),im.getUrl());
					}
				}
				// Only "1" and "4" set WatchDog.ifOpenSelf; for any other value it keeps its
				// previous value and no channel is initialized.
				if(im.getIfOpenSelf().equals("1")){
					WatchDog.ifOpenSelf = "1";
					sjappid=AppConfig.appId;
					sjappkey= AppConfig.appKey;

					// The channel's own init result, not the backend result, is what reaches the
					// caller through apiRhIListener.
					Sjyx.sjInitInterface(contxt, sjappid, sjappkey, "", true, new InitListener() {

						@Override
						public void fail(String msg) {
							apiRhIListener.fail(msg.toString());
						}

						@Override
						public void Success(String msg) {
							apiRhIListener.Success(msg.toString());
						}

					});
				}else if(im.getIfOpenSelf().equals("4")){
					WatchDog.ifOpenSelf = "4";
					Sijiurhuc.ucSdkInit();
				}


			}else if (object instanceof SjyxPaymentInfo) {
				// A payment posted before init has succeeded is dropped without calling any
				// listener.
				if (WatchDog.ifInitEd) {

					SjyxPaymentInfo pm = (SjyxPaymentInfo) object;
					Log.i("kk", "pm_info" + pm.toString());
					if (pm.getIfOpenSelf().equals("1")) {//自己的计费
						SjyxPaymentInfo payinfo = new SjyxPaymentInfo();
						payinfo.setAppId(pm.getAppId());
						payinfo.setAppKey(pm.getAppKey());
						payinfo.setAgent(pm.getAgent());
						payinfo.setServerId(pm.getServerId());
						payinfo.setBillNo(pm.getBillNo());
						payinfo.setAmount(pm.getAmount());
						payinfo.setOritation(pm.getOritation());
						payinfo.setSubject(pm.getSubject());
						payinfo.setExtraInfo(pm.getExtraInfo());
						payinfo.setUid(pm.getUid());
						payinfo.setIsTest(pm.getIsTest());
						payinfo.setGameMoney(pm.getGameMoney());
						payinfo.setMultiple(pm.getMultiple());
						// contxt must be an Activity at this point; it is whatever the most recent
						// entry point stored.
						Sjyx.sjPayment((Activity) contxt, payinfo,
								new ApiListenerInfo() {

									@Override
									public void onSuccess(Object obj) {
										apiRListener.onSuccess("close");

									}
								});

					} else if (pm.getIfOpenSelf().equals("4")) {

						WatchDog.payType = false;
						Log.i("kk", "uc paying ");

						// An empty or null amount becomes 0 and "600" becomes 600; a non-numeric
						// value makes Integer.parseInt throw on the handler thread.
						int amount = 0;
						if (pm.getAmount() != null&& !pm.getAmount().equals("")) {
							amount = Integer.parseInt(pm.getAmount());
						}
						PaymentInfo pInfoUC = new PaymentInfo();
						pInfoUC.setCustomInfo(pm.getBillNo());
						// The server id sent to UC is always 0, whatever serverId the order
						// carries.
						pInfoUC.setServerId(0);
						pInfoUC.setRoleId(pm.getRoleid());
						pInfoUC.setRoleName(pm.getRolename());
						pInfoUC.setGrade(pm.getLevel());
						pInfoUC.setNotifyUrl("http://api.sdk.example/Api/Fusion/uc_pay ");
						pInfoUC.setAmount(amount);
						// The backend order id is sent both as the custom info and as the CP
						// transaction number.
						pInfoUC.setTransactionNumCP(pm.getBillNo());
						Log.i("kk", "payinfo=" + "BillNo="+pm.getBillNo()+ "RoleId:" + pm.getRoleid() + "|RoleName:"
								+ pm.getRolename() + "|Grade:" +
								pm.getLevel() + "|ServerId:" + 0 + "|amount=" + amount);
						// UC平台充值
						try {

							UCGameSDK.defaultSDK().pay(contxt, pInfoUC,
									new UCCallbackListener<OrderInfo>() {

										@Override
										public void callback(int statusCode, OrderInfo orderInfo) {
											// Only status 0 with order info present reports
											// "close" to the caller; -500, meaning the player left
											// the payment, is only logged, and other codes produce
											// no callback.
											if (statusCode == 0 && orderInfo != null) {
												String orderId = orderInfo.getOrderId();
												float orderAmount = orderInfo.getOrderAmount();
												int payWay = orderInfo.getPayWay();
												String payWayName = orderInfo.getPayWayName();
												Log.i("kk", "登陆成功=" + orderId+","+orderAmount+","+payWay+","+payWayName);


												apiRListener.onSuccess("close");

											}
											if(statusCode==-500){

												Log.i("kk", "退出充值！");
												// 游戏退出支付
											}
										}

									});
						} catch (UCCallbackListenerNullException e) {
							e.printStackTrace();
							Log.i("kk", "充值失败！");

						}

					}
				}

			} else if (object instanceof LoginMessage) {
				LoginMessage lm = (LoginMessage) object;

				// Forwards the channel identity to the backend; the reply goes to fusionLogin,
				// which converts it back and notifies apiRListener.
				DordavexSdk.getInstance().login(contxt, rhappid,
						lm.getUid(), rh_serviceId, lm.getUserName(),
						lm.getToken(), lm.getMoney(), lm.getLastTime(),
						lm.getIcon(), lm.getNick(), fusionLogin);
			}

		}
	}

	/**
	 * Fills a pooled message from the target handler and queues it there, so the result is handled
	 * later on that handler's thread, not on the caller's.
	 */
	public static void sendData(int num, Object data, Handler callback) {
		Message msg = callback.obtainMessage();
		msg.what = num;
		msg.obj = data;
		msg.sendToTarget();
	}

	// 保存登录的游戏数据
	private static void setLoginMessage(int appId, String appKey,
										String serviceId) {
		// rh_appid and rh_appkey are kept here, but only rh_serviceId is read in this class.
		rh_serviceId = serviceId;
		rh_appid = appId;
		rh_appkey = appKey;

	}

	/**
	 * 生命周期的方法
	 */
	public void onstop(Activity activity) {
		// Each lifecycle hook replaces contxt, so later dialogs, pay calls and URL launches use
		// the most recently reported activity.
		contxt = activity;
		if (WatchDog.ifOpenSelf.equals("4")) {


		} else {

		}

	}

	public void onDestroy(Activity activity) {
		contxt = activity;
		if (WatchDog.ifOpenSelf.equals("4")) {
			// In mode "4" the UC float button is removed from the current activity.
			UCGameSDK.defaultSDK().destoryFloatButton((Activity) contxt);
		} else {

		}

	}

	public void onResume(Activity activity) {
		contxt = activity;
		if (WatchDog.ifOpenSelf.equals("4")) {



		} else {

		}
	}

	public void onPause(Activity activity) {
		contxt = activity;
		if (WatchDog.ifOpenSelf.equals("4")) {



		} else {

		}
	}

	public void onRestart(Activity activity) {

	}

	public static void onNewIntent(Intent intent) {

	}



	public static void applicationDestroy(Context context) {

	}

	public void setExtData(Context context, String Agent, String scene_Id,
						   String roleId, String roleName, String roleLevel, String zoneId,
						   String zoneName, String balance, String Vip, String partyName) {

		// Only in mode "4" are role id, name, level, zone id and zone name sent to UC as
		// "loginGameRole"; the other arguments are not included.
		if (WatchDog.ifOpenSelf.equals("4")) {

			try {
				JSONObject jsonExData = new JSONObject();
				jsonExData.put("roleId", roleId);
				jsonExData.put("roleName", roleName);
				jsonExData.put("roleLevel", roleLevel);
				jsonExData.put("zoneId", zoneId);
				jsonExData.put("zoneName", zoneName);
				Log.i("kk", "playerInfo=" + roleId + "|" + roleName + "|"
						+ roleLevel + "|" + zoneId + "|" + zoneName);
				UCGameSDK.defaultSDK().submitExtendData("loginGameRole",
						jsonExData);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void applicationInit(Context context) {

		try {
			// Logs out of UC whatever the channel mode; a missing-listener exception is printed
			// and ignored.
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}

	}

	public void startWelcomanie(Activity activity) {


	}

	// 手动升级功能
	public static void SelectUpdata(String text,final String app_url) {
		// The false flag separates this optional dialog from the forced one created in
		// CoerceUpdata, which passes true.
		data = new UpdataDialog(contxt, AppConfig.resourceId(contxt, "Sj_MyDialog", "style"), text,
				false,
				new UpdataDialog.UpdataListener() {
					@Override
					public void onClick(View v) {
						if (v.getId() == AppConfig.resourceId(contxt, "button_updata", "id")) {
							// The update button opens the download URL and closes the dialog; the
							// next button only closes it.
							Downloadwebview(app_url);
							data.dismiss();
						} else if (v.getId() == AppConfig.resourceId(contxt, "next_button_updata", "id")) {
							data.dismiss();
						}
					}
				});
		// Blocks back-key dismissal, so only the dialog's buttons can close it.
		data.setCancelable(false);
		data.show();
	}

	// 强制升级功能
	public static void CoerceUpdata(String text,final String app_url) {
		coerce = new UpdataDialog(contxt, AppConfig.resourceId(contxt, "Sj_MyDialog", "style"), text,
				true,
				new UpdataDialog.UpdataListener() {
					@Override
					public void onClick(View v) {
						// Unlike the optional dialog, this branch does not dismiss, so after the
						// URL opens the dialog stays up until the next button is pressed.
						if (v.getId() == AppConfig.resourceId(contxt, "button_updata", "id")) {
							Downloadwebview(app_url);
						} else if (v.getId() == AppConfig.resourceId(contxt, "next_button_updata", "id")) {
							coerce.dismiss();
						}
					}
				});
		coerce.setCancelable(false);
		coerce.show();
	}

	// 打开Downloadurl链接
	public static void Downloadwebview(String url) {
		// Starts a view intent for the URL from contxt, leaving the choice of handler app to the
		// system.
		Intent viewUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		contxt.startActivity(viewUrl);
	}

}
