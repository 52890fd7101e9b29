/*
 * Wraps the Unity player: the activity the game runs in, and a message that calls a method on a
 * named GameObject with a string.
 */
package com.fenvivan.utils;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class unityUtils {
    //unity游戏所在的activity
    public static Activity getActivity(){
        return UnityPlayer.currentActivity;
    }

    public static void callUnity(String object,String method,String message){
        UnityPlayer.UnitySendMessage(object,method,message);
    }
}
