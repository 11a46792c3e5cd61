/*
 * Drives MainActivity under Robolectric through its first-run agreement, its three-tab bar and the
 * fragments behind the tabs, and checks which screen each click starts and what the views show.
 * Each test builds a fresh activity with start(), which keeps the controller in a field so a test
 * can later pause and resume that same activity. It also clears the queue of started intents, so
 * the next getNextStartedActivity() returns only what the test's own click launched. After a tab
 * click the tests idle the main looper before they look up fragments by tag, so any posted
 * fragment transaction has already run.
 */
package com.dalbelio.chunhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dalbelio.chunhua.dialog.AgreementDialog;
import com.dalbelio.chunhua.dialog.HintDialog;
import com.dalbelio.chunhua.ui.WebAct;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.ui.main.GuanJiaFm;
import com.dalbelio.chunhua.ui.main.HomeFm;
import com.dalbelio.chunhua.ui.main.MainActivity;
import com.dalbelio.chunhua.ui.main.MyFm;
import com.dalbelio.chunhua.ui.setting.SettingAct;
import com.dalbelio.chunhua.utils.VersionUtils;
import com.dalbelio.chunhua.utils.rx.RxManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, the tab bar and the three tabs.
 */
public class MainActivityTest extends AppTest {

    /**
     * Holds the controller from the last start(), so myTabShowsTheUserAndCustomerPhone can pause
     * and resume the same activity instance.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    private MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible in order, so the startup
        // dialogs and the Home fragment already exist when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Drops the intents the activity started while it was setting up; without this, a test's
        // first getNextStartedActivity() could return one of those instead of the result of its
        // click.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private void installedVersion(String name) {
        // Changes the package info that Robolectric keeps for this app in place, so every later
        // PackageManager lookup, including the app's own version check, sees this name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    @Test
    public void firstStartAsksForTheAgreementThenLocatesOnce() {
        installedVersion("1.1.0");
        // Both location permissions are granted in advance, so the app can read a fix without a
        // runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(1);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Queues a GPS fix at 31.23, 121.47, so the first location request made after the
        // agreement is accepted receives it at once.
        shadowOf(locations).simulateLocation(fix);
        // MainActivity.location is static and outlives a single test, so it is cleared here to
        // prove that this start is what sets it.
        MainActivity.location = null;

        start();
        AgreementDialog agreement = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // Accepting the agreement is what starts locating; if no fix ever arrives, the wait below
        // fails.
        agreement.findViewById(R.id.sure).performClick();
        waitUntil(() -> MainActivity.location != null);
        assertEquals(121.47, MainActivity.location.getLongitude(), 1e-6);
        // The test expects that accepting stores the installed version code, and the second start
        // below depends on that stored code to skip the agreement.
        assertEquals(VersionUtils.getVersionCode(app), VersionUtils.getAppVersionCode(app));

        // Clears Robolectric's record of shown dialogs, so a null latest dialog below means the
        // second start showed no dialog at all.
        ShadowDialog.reset();
        start();
        settle();
        assertNull("no agreement and no update dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingTheAgreementShowsTheHint() {
        installedVersion("1.1.0");
        start();
        AgreementDialog agreement = (AgreementDialog) ShadowDialog.getLatestDialog();
        // Cancel keeps the agreement open and shows a HintDialog over it; the stored version code
        // stays at 0.
        agreement.findViewById(R.id.cancel).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertTrue(agreement.isShowing());
        assertEquals(0, VersionUtils.getAppVersionCode(app));
    }

    @Test
    public void healthManagerTabNeedsLogin() throws Exception {
        MainActivity activity = start();
        LinearLayout bar = activity.bind.actionBar;
        // Child 1 of the bar is the second tab. Without a login, the click launches LoginWeChatAct
        // and the selection stays on child 0.
        bar.getChildAt(1).performClick();
        assertEquals(LoginWeChatAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the bar stays on Home", bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(1).isSelected());

        login("13800138000");
        bar.getChildAt(1).performClick();
        // Runs the posted fragment work, so the tab's fragment is attached and shown before it is
        // looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment guanjia = activity.getSupportFragmentManager().findFragmentByTag("GUAN_JIA");
        assertTrue(guanjia instanceof GuanJiaFm && guanjia.isVisible());
        // The switch hides Home rather than removing it, so Home's tag still resolves.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HOME").isHidden());
    }

    @Test
    public void homeShowsThePlaceholderUntilLoggedInAsVip() throws Exception {
        MainActivity activity = start();
        HomeFm home = (HomeFm) activity.getSupportFragmentManager().findFragmentByTag("HOME");
        // Before any member data arrives, the service text is shown and the name row is hidden.
        assertEquals(View.VISIBLE, home.bind.serviceTv.getVisibility());
        assertEquals(View.GONE, home.bind.nameLayout.getVisibility());
        // The x-axis formatter adds the index to 100: index 0 gives "100" and index 4 gives "104".
        AxisValueFormatter labels = (AxisValueFormatter) home.bind.chart.getXAxis().getValueFormatter();
        assertEquals("100", labels.getFormattedValue(0));
        assertEquals("104", labels.getFormattedValue(4));
        assertEquals(2, home.bind.chart.getData().getDataSets().size());

        home.bind.yyTj.performClick();
        assertEquals(LoginWeChatAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        member("user_1001", 5);
        login("13800138000");
        // The fragment is asked by hand to fetch again, because it was created before the login.
        home.getData();
        waitUntil(() -> home.bind.nameLayout.getVisibility() == View.VISIBLE);
        assertEquals("李明医生", home.bind.nameTv.getText().toString());
        assertEquals(View.GONE, home.bind.serviceTv.getVisibility());

        // A true NEW_MESSAGE post must make the red dot visible and a false one must hide it; each
        // change is awaited because delivery is asynchronous.
        new RxManager().post(HomeFm.NEW_MESSAGE, true);
        waitUntil(() -> home.bind.red.getVisibility() == View.VISIBLE);
        new RxManager().post(HomeFm.NEW_MESSAGE, false);
        waitUntil(() -> home.bind.red.getVisibility() == View.GONE);
    }

    @Test
    public void homeEntriesOpenTheirPages() throws Exception {
        login("13800138000");
        MainActivity activity = start();
        HomeFm home = (HomeFm) activity.getSupportFragmentManager().findFragmentByTag("HOME");
        // The top image opens the member-center page with the session token added to its URL.
        home.bind.homeTitleImgBottom.performClick();
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("URL");
        assertTrue(url, url.contains("memberCenter") && url.contains("token="));

        home.bind.order.performClick();
        // The membership check behind the order entry answers asynchronously, hence the wait: a
        // non-member gets the member-center page and a member gets the express-service page.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue("a non-member is offered membership", shadowOf(activity).getNextStartedActivity().getStringExtra("URL").contains("memberCenter"));
        member("user_1001", 5);
        home.bind.order.performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("URL").contains("expressService"));

        MainActivity.location = null;
        // Even with no known location, this entry opens the checklist page with the token as its
        // query.
        home.bind.tjTc.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("URL").contains("medicalChecklist?token="));

        home.bind.priveDoctor.performClick();
        // The conversation screen is compared by class name as a string.
        assertEquals("com.dalbelio.chunhua.ui.conversation.ConversationAct",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void healthManagerShowsTheManagerAndServices() throws Exception {
        member("user_1001", 5);
        login("13800138000");
        MainActivity activity = start();
        // The user is already logged in here, so child 1 switches tabs instead of opening the
        // login screen.
        activity.bind.actionBar.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GuanJiaFm guanjia = (GuanJiaFm) activity.getSupportFragmentManager().findFragmentByTag("GUAN_JIA");
        // Waits until the service list is filled; the list items are then expected as lines that
        // start with a dot and are joined by newlines.
        waitUntil(() -> guanjia.bind.content.getText().length() > 0);
        assertEquals("服务期：2026-01-01~2026-12-22", guanjia.bind.time.getText().toString());
        assertEquals("王管家", guanjia.bind.nikeName.getText().toString());
        assertEquals("· 家庭医生随访\n· 专家预约挂号", guanjia.bind.content.getText().toString());
        assertEquals(View.VISIBLE, guanjia.bind.contentFwLayout.getVisibility());

        guanjia.bind.callService.performClick();
        // The call button uses ACTION_DIAL, which only opens the dialer with the number filled in.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700001111", dial.getDataString());
        guanjia.bind.quickService.performClick();
        assertEquals(WebAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        guanjia.bind.buyCard.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("URL").contains("memberCenter"));
    }

    @Test
    public void myTabShowsTheUserAndCustomerPhone() throws Exception {
        MainActivity activity = start();
        // Child 2 is the third tab, and it opens without a login.
        activity.bind.actionBar.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MyFm my = (MyFm) activity.getSupportFragmentManager().findFragmentByTag("MY =");
        assertEquals("请登录", my.bind.nikeName.getText().toString());
        // The customer phone number comes from the server, so the test waits for it before reading
        // it.
        waitUntil(() -> my.bind.phone.getText().length() > 0);
        assertEquals("400-820-6688", my.bind.phone.getText().toString());
        // Without a login, presentation leads to the login screen, while setting and the phone
        // number work for anyone.
        my.bind.presentation.performClick();
        assertEquals(LoginWeChatAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        my.bind.setting.performClick();
        assertEquals(SettingAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        my.bind.callPhone.performClick();
        assertEquals("tel:400-820-6688", shadowOf(activity).getNextStartedActivity().getDataString());

        login("13800138000");
        // Pausing and resuming the same activity is expected to refresh the tab, so it shows the
        // new user's nickname and red dot.
        controller.pause().resume();
        waitUntil(() -> "张三".equals(my.bind.nikeName.getText().toString()));
        assertEquals(View.VISIBLE, my.bind.red.getVisibility());
        my.bind.presentation.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
        // With no toast shown, the logged-in presentation click went through without an error
        // message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
