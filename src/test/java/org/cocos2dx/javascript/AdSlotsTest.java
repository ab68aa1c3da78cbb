/*
 * Drives each ad slot through the script's commands on a 1920x1080 landscape screen and checks
 * what appears. command sends one number and idles the main looper, where both the posted command
 * and the ad answers it triggers run. checkAdAndClose inspects the single native ad in a frame and
 * closes it with its Close button. The system property hms.nofill makes the listed slot ids fail
 * to fill, which drives the fallback and hide cases, and the @After clears it so it does not carry
 * into the next test.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.utils.Config.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.nativead.NativeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class AdSlotsTest {
    @After
    public void fillEverySlot() {
        System.clearProperty("hms.nofill");
    }

    private static SDKWrapper command(int cmd) {
        AppActivity.JavaCmd(cmd);
        // One idle runs the queued command and then the answers it posts, since the queue is
        // drained until empty.
        Game.idle();
        return SDKWrapper.getInstance();
    }

    /**
     * Checks the one ad in frame: titled slot, with title, media and source showing, the action and
     * the download button as given, and the margins; then its close control empties the frame.
     */
    private static void checkAdAndClose(FrameLayout frame, String slot, int left, int right, int action, int download) {
        assertEquals(1, frame.getChildCount());
        NativeView ad = (NativeView) frame.getChildAt(0);
        // The title is expected to equal the id of the slot that filled, which tells a slot apart
        // from its copy.
        assertEquals(slot, ((TextView) ad.getTitleView()).getText().toString());
        assertTrue(ad.getTitleView().isShown() && ad.getMediaView().isShown() && ad.getAdSourceView().isShown());
        assertEquals(action, ad.getCallToActionView().getVisibility());
        assertMargins(frame, left, right);
        View close = null;
        // Download buttons among the direct children must have the given visibility; the last
        // Button titled Close is kept.
        for (int i = 0; i < ad.getChildCount(); i++) {
            View child = ad.getChildAt(i);
            if (child instanceof AppDownloadButton) assertEquals(download, child.getVisibility());
            else if (child instanceof Button && "Close".contentEquals(((Button) child).getText())) close = child;
        }
        // An ad without a Close button throws here and fails the test.
        close.performClick();
        assertEquals(0, frame.getChildCount());
    }

    private static void assertMargins(View frame, int left, int right) {
        // The frame's layout params must be MarginLayoutParams, or the cast fails.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) frame.getLayoutParams();
        assertEquals(left, margins.leftMargin);
        assertEquals(right, margins.rightMargin);
    }

    @Test
    public void bottomNativeBanner() throws Exception {
        Game.launch();
        SDKWrapper sdk = command(42);
        // The bottom slot sits 1100 px from the left and 100 from the right, showing its action
        // but no download button.
        checkAdAndClose(sdk.bannerNavFrameLayout, BANNER_ID_NAV, 1100, 100, View.VISIBLE, View.GONE);
    }

    @Test
    public void dialogNativeBanner() throws Exception {
        Game.launch();
        SDKWrapper sdk = command(43);
        // The dialog and small slots use 600/600 margins, and the dialog slot fills with the
        // big-banner id.
        checkAdAndClose(sdk.bannerNavFrameLayout_dialog, BANNER_ID_BIG, 600, 600, View.VISIBLE, View.GONE);
    }

    @Test
    public void smallNativeBanner() throws Exception {
        Game.launch();
        SDKWrapper sdk = command(44);
        checkAdAndClose(sdk.bannerNavFrameLayoutSmall, BANNER_ID_Small, 600, 600, View.VISIBLE, View.GONE);
    }

    @Test
    public void nativeInterstitialClosesWithItsBackdropAndThenShowsTheBottomBannerOnlyFor46() throws Exception {
        Game.launch();
        SDKWrapper sdk = command(45);
        // 45 shows a backdrop; after the close and one more idle it is hidden, and with showBottom
        // false the bottom slot stays empty.
        assertTrue(sdk.blank_FrameLayout.isShown());
        checkAdAndClose(sdk.in_FrameLayout, NATIVE_ID, 0, 0, View.VISIBLE, View.INVISIBLE);
        Game.idle();
        assertFalse(sdk.blank_FrameLayout.isShown());
        assertEquals(0, sdk.bannerNavFrameLayout.getChildCount());

        command(46);
        checkAdAndClose(sdk.in_FrameLayout, NATIVE_ID, 0, 0, View.VISIBLE, View.INVISIBLE);
        Game.idle();
        // 46 repeats this but leaves one ad in the bottom slot.
        assertEquals(1, sdk.bannerNavFrameLayout.getChildCount());
    }

    @Test
    public void bigNativeBannerOnAWideScreen() throws Exception {
        Game.launch();
        SDKWrapper sdk = command(47);
        // The big banner hides both the action and the download button.
        checkAdAndClose(sdk.big_FrameLayout, BANNER_ID_BIG, 0, 0, View.INVISIBLE, View.INVISIBLE);
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land")
    public void noBigNativeBannerOnANarrowScreen() throws Exception {
        Game.launch();
        SDKWrapper sdk = command(47);
        assertNull(sdk.big_FrameLayout);
    }

    @Test
    public void hideAllClosesEverySlotButTheBigBannerAndHidesThePlainBanner() throws Exception {
        // The bottom slot and its copy cannot fill, so 42 falls back to the plain banner, whose
        // frame 41 must hide.
        System.setProperty("hms.nofill", BANNER_ID_NAV + "," + BANNER_ID_NAV_COPY);
        Game.launch();
        for (int cmd : new int[] {42, 43, 44, 45, 47}) command(cmd);
        SDKWrapper sdk = command(41);

        assertEquals(View.GONE, sdk.adFrameLayout.getVisibility());
        assertEquals(0, sdk.bannerNavFrameLayout_dialog.getChildCount());
        assertEquals(0, sdk.bannerNavFrameLayoutSmall.getChildCount());
        assertEquals(0, sdk.in_FrameLayout.getChildCount());
        assertEquals(View.GONE, sdk.blank_FrameLayout.getVisibility());
        assertEquals(1, sdk.big_FrameLayout.getChildCount());
    }

    @Test
    public void slotsFallBackToTheirCopyThenThePlainAdAndStayClosedWhenClosedBeforeTheAdComes() throws Exception {
        Game.launch();
        // Only the first choice fails, so its copy fills the bottom slot.
        System.setProperty("hms.nofill", BANNER_ID_NAV);
        SDKWrapper sdk = command(42);
        checkAdAndClose(sdk.bannerNavFrameLayout, BANNER_ID_NAV_COPY, 1100, 100, View.VISIBLE, View.GONE);

        System.setProperty("hms.nofill", BANNER_ID_NAV + "," + BANNER_ID_NAV_COPY);
        // With both failing, the plain banner shows its own id under the same 1100/100 margins.
        command(42);
        assertTrue(sdk.mBannerView.isShown());
        assertEquals(BANNER_ID, sdk.mBannerView.getText().toString());
        assertMargins(sdk.adFrameLayout, 1100, 100);

        System.setProperty("hms.nofill", NATIVE_ID + "," + NATIVE_ID_COPY);
        command(45);
        // With both native ids failing, 45 still ends in something reporting onAdOpened under the
        // daojian tag.
        assertTrue(ShadowLog.getLogsForTag("daojian").toString().contains("onAdOpened: "));

        System.clearProperty("hms.nofill");
        // Without an idle between them, 41 is queued behind 42 and runs before the ad answers, so
        // the late answer must not fill the slot.
        AppActivity.JavaCmd(42);
        AppActivity.JavaCmd(41);
        Game.idle();
        assertEquals(0, sdk.bannerNavFrameLayout.getChildCount());

        System.setProperty("hms.nofill", NATIVE_ID + "," + NATIVE_ID_COPY);
        ShadowLog.clear();
        // The same race for 45: its fallback, closed first, must never open.
        AppActivity.JavaCmd(45);
        AppActivity.JavaCmd(41);
        Game.idle();
        assertFalse(ShadowLog.getLogsForTag("daojian").toString().contains("onAdOpened: "));
    }
}
