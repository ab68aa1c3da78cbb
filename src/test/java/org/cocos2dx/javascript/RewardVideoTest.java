/*
 * Checks the rewarded video's answers to the script: videoload(1 or 0) after each load and video(1
 * or 0) after each play. RewardAd.closeBeforeReward and hms.nofill set the outcome and are reset
 * after each test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.ads.reward.RewardAd;

import org.cocos2dx.javascript.utils.Config;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    @After
    public void fillAndReward() {
        System.clearProperty("hms.nofill");
        RewardAd.closeBeforeReward = false;
    }

    @Test
    public void playAfterThePreloadRewardsTheScriptAndPreloadsAgain() throws Exception {
        Game.launch();
        // The launch itself preloads the video.
        assertTrue(Game.scripts().contains("videoload(1)"));
        ShadowLog.clear();

        AppActivity.JavaCmd(31);
        // Waits for the reload that follows the reward, so both answers are logged in order.
        Game.run(5000, "videoload(");
        assertEquals("video(1) videoload(1) ", Game.scripts());
    }

    @Test
    public void failedLoadPlayWithNothingLoadedReloadUnrewardedCloseAndFailedShow() throws Exception {
        // A failing reward slot makes the launch preload answer videoload(0) and show a failure
        // toast.
        System.setProperty("hms.nofill", Config.REWARD_ID);
        AppActivity activity = Game.launch().get();
        assertTrue(Game.scripts().contains("videoload(0)"));
        assertEquals("视频请求失败，请稍后再试！", ShadowToast.getTextOfLatestToast());

        System.clearProperty("hms.nofill");
        ShadowLog.clear();
        AppActivity.JavaCmd(31);
        Game.idle();
        // Playing with nothing loaded only loads again, with no video answer.
        assertEquals("videoload(1) ", Game.scripts());

        ShadowLog.clear();
        RewardAd.closeBeforeReward = true;
        AppActivity.JavaCmd(31);
        Game.run(5000, "videoload(");
        // Closing before the reward answers video(0) and still reloads.
        assertEquals("video(0) videoload(1) ", Game.scripts());

        ShadowLog.clear();
        AppActivity.JavaCmd(32);
        Game.idle();
        assertEquals("videoload(1) ", Game.scripts());

        ShadowLog.clear();
        activity.finish();
        AppActivity.JavaCmd(31);
        Game.run(1000, "video(");
        // Once the activity is finishing, play answers video(0) alone.
        assertEquals("video(0) ", Game.scripts());
    }
}
