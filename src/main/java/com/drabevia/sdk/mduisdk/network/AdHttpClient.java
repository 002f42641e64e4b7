package com.drabevia.sdk.mduisdk.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabevia.sdk.mduisdk.AdKeys;
import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.ResultListener;
import com.drabevia.sdk.mduisdk.TaskExecutor;

import java.net.URLEncoder;
import java.util.Map;

public class AdHttpClient {
	AdHttpClient() {}

	/**
	 * Requests the anti safe token for the given device token.
	 * @param activity the calling activity
	 * @param token the device token
	 */
	public static void requestAntiSafeToken(Activity activity,String token){
		//get token
		String url=AdKeys.url("api/anti/saftoken");
		String iv="imei="+DeviceInfo.getImei(activity)+"&cid="+AdManager.getInstance(activity).getValue(AdKeys.CID)+"&cuid="+AdManager.getInstance(activity).getValue(AdKeys.CUID)+"&deviceToken="+token;

		iv= AesCrypto.encrypt(iv);
		iv= URLEncoder.encode(iv);
		iv="sign="+iv;
		AdHttpClient.sendPost(url,iv ,new AntiTokenCallback());	
	}
	public static void sendPost(String url, String data,ResultListener rl){
		TaskExecutor.execute(new PostRequest(url,data,rl));
	}
	public static void sendGet(String url,ResultListener rl){
		url=url+(url.contains("?")?"&":"?")+"sdkversion"+"="+ AdManager.SDK_VERSION;
		TaskExecutor.execute(new GetRequest(url,rl));
	}
	/**
	 * Statistical behavior
	 * @param params query parameters appended to the request
	 * @param rl listener for the result
	 */
	public static void sendStats(Map params,ResultListener rl){
		StringBuilder builder=new StringBuilder(AdKeys.url("api/dd?"));
		builder.append("product=sdk");
		builder.append("&sdkversion="+ AdManager.SDK_VERSION);
		for(Object key:params.keySet()){
			builder.append("&"+key+"=");
			builder.append(URLEncoder.encode(String.valueOf(params.get(key))));

		}
		sendGet(builder.toString(),new CallbackWrapper(rl));
	}
	/**
	 * 判断当前是否联网
	 * @return true if any network is connected
	 */
	public static boolean isNetworkAvailable(Activity mcontext) {
		ConnectivityManager connectivity = (ConnectivityManager) mcontext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		}
		NetworkInfo[] info = connectivity.getAllNetworkInfo();

		if (info != null&&info.length>0) {
			for (int i = 0; i < info.length; i++) {
				if (info[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;


	}
}
