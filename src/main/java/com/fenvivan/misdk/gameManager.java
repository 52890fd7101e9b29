/*
 * Bridges MiCommplatform account features to Unity. Every outcome is reported with
 * unityUtils.callUnity to the SDKListener object, naming the method (MiGameInit or miGameLogin)
 * and a status word. Agreeing in showPrivacyDialog calls miGameUserAgreed and then sends PRIVACY.
 * Login and exit results share the miGameLogin method and differ only by status.
 */
package com.fenvivan.misdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.fenvivan.utils.androidUtils;
import com.fenvivan.utils.unityUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class gameManager {

    /**
     * 小米初始化
     */
    public static void  miGameInit()
    {
        androidUtils.log("APP初始化");
        MiAppInfo appInfo=new MiAppInfo();
        appInfo.setAppId(sdkAdId.game_appid);
        appInfo.setAppKey(sdkAdId.game_appkey);
        // Does the same init as MMApplication but with the Unity activity, and it also reports
        // MiSplashEnd when the SDK splash finishes.
        MiCommplatform.Init(unityUtils.getActivity(),appInfo,new OnInitProcessListener() {
            public void finishInitProcess(List<String> listPermission,int requestCode) {
                unityUtils.callUnity("SDKListener","MiGameInit","initProcess");
            }
            @Override
            public void onMiSplashEnd(){
                unityUtils.callUnity("SDKListener","MiGameInit","MiSplashEnd");
            }
        });
    }

    public static void miGameUserAgreed(){
        MiCommplatform.getInstance().onUserAgreed(unityUtils.getActivity());
    }

    /**
     * 小米登陆监听
     */
    public static void miGameUserLoginListener(){
        MiCommplatform.getInstance().miLogin(unityUtils.getActivity(),new OnLoginProcessListener(){
            @Override
            public void finishLoginProcess(int code,MiAccountInfo accountInfo){
                // Maps the SDK result code to a status: 0 gives SUCCESS, -18006 gives EXECUTED,
                // -12 gives CANCEL, and -102 or any other code gives FAIL.
                switch(code){
                    case 0:
                        try {
                            String uid = accountInfo.getUid();
                            String sessionId = accountInfo.getSessionId();
                            String nikename = accountInfo.getNikename();
                            JSONObject data = new JSONObject();
                            data.put("uid",uid);
                            data.put("sessionId",sessionId);
                            data.put("nikename",nikename);
                            data.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }finally {
                            unityUtils.callUnity("SDKListener","miGameLogin","SUCCESS");
                        }
                        break;

                    case -18006:
                        unityUtils.callUnity("SDKListener","miGameLogin","EXECUTED");
                        break;

                    case -12:
                        unityUtils.callUnity("SDKListener","miGameLogin","CANCEL");
                        break;

                    case -102:
                        unityUtils.callUnity("SDKListener","miGameLogin","FAIL");
                        break;

                    default:
                        unityUtils.callUnity("SDKListener","miGameLogin","FAIL");
                        break;
                }
            }
        });
    }
    //用户退出
    public static void miGameUserExit(){
        MiCommplatform.getInstance().miAppExit(unityUtils.getActivity(),new OnExitListner(){
            @Override
            public void onExit(int code){
                // Only code 10001 gets a response; any other code leaves the app running and sends
                // nothing. EXIT is sent before killProcess because nothing runs after the process
                // dies.
                if(code==10001)
                {
                    unityUtils.callUnity("SDKListener","miGameLogin","EXIT");
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    /**
     * 弹出隐私协议
     */
    public static void showPrivacyDialog(final String url,final String url1){
        androidUtils.log("弹出隐私协议");
        // Captured once, so the dialog and both link handlers use the same activity.
        final Activity activity= unityUtils.getActivity();
        userPrivacyDialog userPrivacyDialog = new userPrivacyDialog(activity);
        userPrivacyDialog.setOnUserPrivacyClickListener(new userPrivacyDialog.OnUserPrivacyClickListener() {
            @Override
            public void onPrivacyStatementClick() {
                // url opens as the privacy policy and url1 as the service agreement, each in
                // h5Activity with a title extra.
                activity.startActivity(new Intent(unityUtils.getActivity(), h5Activity.class)
                        .putExtra("url", url)
                        .putExtra("title", "隐私政策"));

            }

            @Override
            public void onServiceStatementClick() {
                unityUtils.getActivity().startActivity(new Intent(activity, h5Activity.class)
                        .putExtra("url", url1)
                        .putExtra("title", "服务协议"));

            }

            @Override
            public void onAgreePrivacyClick() {
                // The SDK is told of the consent before Unity gets PRIVACY.
                miGameUserAgreed();
                androidUtils.log("同意隐私协议");
                unityUtils.callUnity("SDKListener","miGameLogin","PRIVACY");
            }

            @Override
            public void onDisagreePrivacyClick() {
                // Declining only shows a notice titled with the app name, and its button just
                // dismisses the notice. Unity receives no event for a refusal.
                commonDialog commonDialog = new commonDialog(activity, false, R.style.dialog, "你需要同意《隐私政策协议》才能进入游戏", new commonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                });
                commonDialog.setTitle(androidUtils.getAppName(activity)).show();
            }
        }).show();
    }
}
