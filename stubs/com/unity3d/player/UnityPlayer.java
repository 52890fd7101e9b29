// Stand-in for the Unity engine: prints and keeps, in order, the messages the game receives.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;
    public static final List<String> messages = new ArrayList<>();

    /**
     * Only records; Unity calls the named object's method.
     */
    public static void UnitySendMessage(String object, String method, String text) {
        String message = object + " " + method + " " + text;
        messages.add(message);
        System.out.println("Unity <- " + message);
    }
}
