package org.cocos2dx.javascript;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game on a 1920x1080 landscape screen, gives it the script's commands in -Dcmds=
 * (comma-separated), then prints the log and the text of every visible view. Not a test:
 * mvn -q test -Dtest=AppStart -Dcmds=42,31
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppActivity activity = Game.launch().get();
        for (String cmd : System.getProperty("cmds", "").split(",")) {
            if (cmd.trim().isEmpty()) continue;
            AppActivity.JavaCmd(Integer.parseInt(cmd.trim()));
            Game.run(1000, null);
        }
        System.out.println("--- log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        System.out.println("--- visible texts");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
