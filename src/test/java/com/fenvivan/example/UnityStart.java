/*
 * Runs the script of calls in the calls system property against the plugin, on a Robolectric
 * activity set as Unity's current one, printing each step. A call is click with a view id, screen
 * to print the showing dialogs and the views over the activity, or Class.method with its
 * arguments; after each, queued main-thread work runs and started activities are printed.
 */
package com.fenvivan.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenvivan.getfile.GetFilePath;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The start: does Unity's part, as the README says.
@RunWith(RobolectricTestRunner.class)
public class UnityStart {
    @Test
    public void run() throws Exception {
        Activity activity = UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        GetFilePath files = new GetFilePath();
        // Calls are split at semicolons with the spaces around them dropped: "adManager.initAd ;
        // screen" gives "adManager.initAd" and "screen".
        for (String call : System.getProperty("calls", "").trim().split("\\s*;\\s*")) {
            System.out.println("> " + call);
            String[] words = call.split("\\s+");
            List<Dialog> dialogs = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).toList();
            if (words[0].equals("click")) {
                int id = activity.getResources().getIdentifier(words[1], "id", activity.getPackageName());
                // The view is found in the newest dialog still showing; its id is looked up in the
                // app's resources, then Android's, so confirm and closeButton both resolve.
                id = id != 0 ? id : activity.getResources().getIdentifier(words[1], "id", "android");
                dialogs.get(dialogs.size() - 1).findViewById(id).performClick();
            } else if (words[0].equals("screen")) {
                dialogs.forEach(dialog -> System.out.println("dialog " + dialog.getClass().getName()));
                ViewGroup content = activity.findViewById(android.R.id.content);
                for (int i = 0; i < content.getChildCount(); i++) {
                    View ad = content.getChildAt(i);
                    System.out.println("over the activity at " + ad.getLeft() + "," + ad.getTop() + ": " + ad.getWidth() + "x" + ad.getHeight());
                }
            } else {
                // A GetFilePath call goes to one shared instance kept for the whole run; a name
                // from com.fenvivan.misdk is invoked statically, on null.
                String[] name = words[0].split("\\.");
                boolean file = name[0].equals("GetFilePath");
                Class<?> type = Class.forName((file ? "com.fenvivan.getfile." : "com.fenvivan.misdk.") + name[0]);
                // Every public method of that name runs, each reading its arguments from the same
                // words, since w starts at 1 for each.
                for (Method method : type.getMethods()) if (method.getName().equals(name[1])) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] args = new Object[types.length];
                    for (int i = 0, w = 1; i < types.length; i++) {
                        Class<?> t = types[i];
                        // A Context gets the activity, int and String take the next words in
                        // order, and any other parameter, which must be an interface, gets a proxy
                        // that prints each call and returns null.
                        args[i] = t == Context.class ? activity : t == int.class ? Integer.valueOf(words[w++])
                                : t == String.class ? words[w++] : Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[]{t},
                                (p, m, a) -> {
                            System.out.println(t.getSimpleName() + "." + m.getName() + (a == null ? "()" : Arrays.toString(a)));
                            return null;
                        });
                    }
                    method.invoke(file ? files : null, args);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) System.out.println("started " + i + " " + i.getExtras());
        }
    }
}
