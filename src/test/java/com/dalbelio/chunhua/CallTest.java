/*
 * Drives the call screen end to end against the IM and TRTC layers the tests can inspect: each
 * test logs in, places or receives a call, then checks the JSON signals in the doctor's
 * conversation, the screen's views and the shared TRTCCloud. Signals are read back with
 * lastSignalTo and compared by their videoState and version fields. The videoState values used are
 * 0 for an invitation, 1 for a cancel, 3 for no answer, 4 for accept, 5 for hang-up and 6 for
 * busy. The version is 3 for call(true) and 2 for call(false). Timers run on a virtual computation
 * scheduler, so ringing and call length move only when tick is called.
 */
package com.dalbelio.chunhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.dalbelio.chunhua.ui.main.MainActivity;
import com.dalbelio.chunhua.ui.trtc.CustomMessageData;
import com.dalbelio.chunhua.ui.trtc.TRTCVideoAct;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * Voice and video calls, from the caller's and the callee's side.
 */
public class CallTest extends AppTest {
    /**
     * Virtual clock used as the computation scheduler; it never advances on its own, so every
     * timed step in a test is an explicit tick.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void callSetUp() throws Exception {
        // Installed before login and before any screen is built, so every computation timer the
        // app creates during the test is scheduled on clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // IO work runs at once on the calling thread, so network and storage results are ready
        // without waiting on a thread pool.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Gives every media source a 2000 ms duration and no preparation delay, so the ringtone
        // can prepare and play under Robolectric; ringing() depends on this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Camera, microphone and storage are granted up front so the call screen does not stop at
        // a permission request; theCallWaitsForTheCameraToBeAllowed denies the camera again on
        // purpose.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every test acts as the account the assertions know as user_1001, the requestUser of
        // outgoing invitations.
        login("13800138000");
    }

    @After
    public void callTearDown() {
        // Restores RxJava's default schedulers so the virtual clock and the trampoline do not leak
        // into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Moves the virtual clock forward, then drains the main looper so anything the elapsed timers
     * posted there has run before the caller asserts; tick(29) followed by tick(2) reaches 31 s in
     * total.
     */
    private void tick(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static CustomMessageData lastSignalTo(String peer) {
        // The newest message in the one-to-one conversation with peer is taken as the last signal;
        // the cast below throws if its first element is not a custom element.
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getLastMsg();
        // The custom element's bytes are UTF-8 JSON, the same form ChatTest.fromDoctor builds for
        // incoming signals.
        return new Gson().fromJson(new String(((TIMCustomElem) last.getElement(0)).getData(), StandardCharsets.UTF_8), CustomMessageData.class);
    }

    private static boolean ringing() {
        try {
            // The ringtone player is a private static field, so it is read by reflection;
            // get(null) works because the field is static.
            java.lang.reflect.Field player = com.dalbelio.chunhua.ui.trtc.MediaPlayerUtil.class.getDeclaredField("player");
            player.setAccessible(true);
            // True only while a player exists and is playing; a player that was never created or
            // has stopped counts as silent.
            return player.get(null) != null && ((android.media.MediaPlayer) player.get(null)).isPlaying();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test loudly instead of reading as not ringing.
            throw new AssertionError(e);
        }
    }

    /** Places a call to the doctor and waits until it rings with the doctor's name. */
    private TRTCVideoAct call(boolean isVoice) {
        TRTCVideoAct act = dial(isVoice);
        waitUntil(() -> act.bind.name.getText().length() > 0);
        return act;
    }

    private TRTCVideoAct dial(boolean isVoice) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The invitation names the caller from user/me, which the main screen loads first.
        settle();
        // Room 321 and peer doctor_12 are the values the invitation assertions check.
        TRTCVideoAct.enter(main, 321, true, "doctor_12", isVoice);
        // enter starts the call screen through main, so the intent is taken from main's shadow and
        // the screen is built from it by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(TRTCVideoAct.class, intent).setup().get();
    }

    @Test
    public void theCallerRingsTheDoctorUntilNoAnswer() {
        // A call(true), so the invitation below carries version 3.
        TRTCVideoAct act = call(true);
        assertEquals("李明", act.bind.name.getText().toString());
        CustomMessageData invitation = lastSignalTo("doctor_12");
        assertEquals(0, invitation.getVideoState());
        assertEquals(3, invitation.getVersion());
        assertEquals(321, invitation.getRoomID());
        assertEquals("user_1001", invitation.getRequestUser());
        assertTrue(MyApp.isIscalling());
        assertTrue("the ringtone plays", ringing());

        // At 29 s the no-answer toast has not appeared; two seconds later, at 31 s, it has, yet
        // the last signal is still the invitation, so the toast comes before any no-answer
        // message.
        tick(29);
        assertFalse("对方可能不在身边，请稍后再拨打".equals(ShadowToast.getTextOfLatestToast()));
        tick(2);
        assertEquals("对方可能不在身边，请稍后再拨打", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lastSignalTo("doctor_12").getVideoState());
        // At 61 s in total the no-answer signal, videoState 3, has gone out and the screen is
        // closing.
        tick(30);
        assertEquals(3, lastSignalTo("doctor_12").getVideoState());
        assertTrue(act.isFinishing());
    }

    @Test
    public void noAnswerKeepsTheCallType() {
        call(false);
        // 61 s is past the point where the no-answer signal is sent, as traced in the first test.
        tick(61);
        CustomMessageData video = lastSignalTo("doctor_12");
        assertEquals(3, video.getVideoState());
        // The no-answer signal for call(false) keeps version 2; the call(true) that follows ends
        // with version 3.
        assertEquals(2, video.getVersion());
        call(true);
        tick(61);
        assertEquals(3, lastSignalTo("doctor_12").getVersion());
    }

    @Test
    public void theCallerCancels() {
        TRTCVideoAct act = call(false);
        // Hanging up before any answer sends videoState 1, a cancel, rather than the hang-up value
        // 5.
        act.bind.hangUp.performClick();
        assertEquals(1, lastSignalTo("doctor_12").getVideoState());
        assertTrue(act.isFinishing());
    }

    @Test
    public void theDoctorAcceptsIsSeenInTheRoomAndLeaves() {
        TRTCVideoAct act = call(false);
        // The doctor's accept, videoState 4, goes to user_1001; the call counts as connected once
        // the timer shows 00:00.
        ChatTest.fromDoctor("user_1001", "{\"roomID\":321,\"requestUser\":\"doctor_12\",\"videoState\":4,\"version\":2}");
        waitUntil(() -> "00:00".equals(act.bind.time.getText().toString()));
        TRTCCloud cloud = TRTCCloud.sharedInstance(app);
        assertTrue(cloud.isInRoom());
        assertTrue("a video call previews the camera", cloud.isPreviewing());

        // A separate TRTCCloud instance plays the doctor joining room 321 as doctor_12, so the
        // caller's cloud sees a remote user arrive.
        TRTCCloud doctor = new TRTCCloud();
        doctor.startLocalPreview(true, new TXCloudVideoView(app));
        doctor.enterRoom(new TRTCCloudDef.TRTCParams(0, "doctor_12", "doctor-sig", 321, "", ""), 0);
        // Remote-user callbacks are posted to the main looper, so it is drained before the layout
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("the doctor's stream shows in the call's layout", act.bind.videoLayout, cloud.getRemoteView("doctor_12").getParent());
        // Two children: the caller's own preview and the doctor's stream.
        assertEquals(2, act.bind.videoLayout.getChildCount());

        // The doctor leaving must remove its view, show the ended toast and close the screen
        // without the caller pressing anything.
        doctor.exitRoom();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(cloud.getRemoteView("doctor_12"));
        assertEquals("the doctor's view is freed", 1, act.bind.videoLayout.getChildCount());
        assertEquals("对方结束通话", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void theCallWaitsForTheCameraToBeAllowed() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // dial rather than call, since this test checks the state before the ringing that call
        // waits for.
        TRTCVideoAct act = dial(false);
        settle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
        assertNull("no invitation before the answer", TIMManager.getInstance().getConversation(TIMConversationType.C2C, "doctor_12").getLastMsg());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric records a permission request but does not answer it, so the result is
        // delivered by hand with request code 1000.
        act.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> act.bind.name.getText().length() > 0);
        assertEquals(0, lastSignalTo("doctor_12").getVideoState());
    }

    @Test
    public void anInvitationWithNoScreenShownOpensTheCall() {
        // No main screen is built in this test, so the incoming invitation starts the call screen
        // from the application; version 3 sets the voice flag.
        ChatTest.fromDoctor("user_1001", "{\"roomID\":77,\"requestUser\":\"doctor_12\",\"videoState\":0,\"version\":3}");
        Intent incoming = shadowOf(app).getNextStartedActivity();
        assertEquals(TRTCVideoAct.class.getName(), incoming.getComponent().getClassName());
        assertTrue(incoming.getBooleanExtra(Config.ISyuyin, false));
        // A cancel for the same room, videoState 1, arriving while it rings, shows the cancel
        // toast.
        ChatTest.fromDoctor("user_1001", "{\"roomID\":77,\"requestUser\":\"doctor_12\",\"videoState\":1,\"version\":3}");
        assertEquals("对方取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDoctorCallsAndTheUserAnswersThenHangsUp() {
        // Here the main screen is up and has finished loading before the doctor's invitation,
        // version 2, arrives.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ChatTest.fromDoctor("user_1001", "{\"roomID\":77,\"requestUser\":\"doctor_12\",\"videoState\":0,\"version\":2}");
        Intent incoming = shadowOf(app).getNextStartedActivity();
        assertEquals(TRTCVideoAct.class.getName(), incoming.getComponent().getClassName());
        ActivityController<TRTCVideoAct> controller = Robolectric.buildActivity(TRTCVideoAct.class, incoming).setup();
        TRTCVideoAct act = controller.get();
        // The callee sees accept and not hang-up until answering.
        assertEquals(View.VISIBLE, act.bind.accept.getVisibility());
        assertEquals(View.GONE, act.bind.hangUp.getVisibility());

        // A second invitation for another room while this one rings is answered with busy, 6.
        ChatTest.fromDoctor("user_1001", "{\"roomID\":78,\"requestUser\":\"doctor_12\",\"videoState\":0,\"version\":3}");
        assertEquals("busy while in a call", 6, lastSignalTo("doctor_12").getVideoState());

        act.bind.accept.performClick();
        // Accepting sends videoState 4 back to the doctor at once.
        assertEquals(4, lastSignalTo("doctor_12").getVideoState());
        waitUntil(() -> "00:00".equals(act.bind.time.getText().toString()));
        // 125 s on the virtual clock reads as 02:05, that is 2 minutes and 5 seconds.
        tick(125);
        assertEquals("02:05", act.bind.time.getText().toString());
        act.bind.hangUp.performClick();
        CustomMessageData hangUp = lastSignalTo("doctor_12");
        assertEquals(5, hangUp.getVideoState());
        // The hang-up signal carries the call length in seconds and keeps the call's version 2.
        assertEquals(125, hangUp.getDuration());
        assertEquals(2, hangUp.getVersion());

        TRTCCloud cloud = TRTCCloud.sharedInstance(app);
        // Hanging up alone leaves the preview running; destroying the screen below stops it,
        // leaves the room and clears the calling flag.
        assertTrue(cloud.isPreviewing());
        controller.pause().stop().destroy();
        assertFalse(MyApp.isIscalling());
        assertFalse("leaving a video call stops the preview", cloud.isPreviewing());
        assertFalse(cloud.isInRoom());
    }
}
