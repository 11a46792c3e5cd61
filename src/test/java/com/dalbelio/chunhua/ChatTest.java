/*
 * Covers the chat with the doctor: opening it from the Home tab, the banners chosen by each
 * account's service status, sending a picture and a health record, starting a call from the
 * more-actions panel, and how incoming IM messages mark Home or open a call. Incoming traffic is
 * faked with fromDoctor and deliver, which CallTest uses as well; both build messages sent by
 * doctor_12 and hand them to the IM manager as one batch for the given receiver. Screens are built
 * with Robolectric from the intents the app starts, and findText locates panel items by their
 * visible text.
 */
package com.dalbelio.chunhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbelio.chunhua.dialog.CheseVideoWayDialog;
import com.dalbelio.chunhua.ui.conversation.ConversationAct;
import com.dalbelio.chunhua.ui.main.HomeFm;
import com.dalbelio.chunhua.ui.main.MainActivity;
import com.dalbelio.chunhua.ui.trtc.EventMessage;
import com.dalbelio.chunhua.ui.trtc.TRTCVideoAct;
import com.dalbelio.chunhua.utils.rx.RxManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat with the doctor and incoming messages.
 */
public class ChatTest extends AppTest {
    /**
     * Holds the main screen built by openChat, or by a test directly, so its Home fragment and
     * started activities can be reached.
     */
    private MainActivity main;

    /** Logs in, lets the main screen load the user, and opens the chat from the Home tab. */
    private ConversationAct openChat(String phone) throws Exception {
        // Goes through the Home tab's chat entry rather than the private-doctor card.
        return openChat(phone, false);
    }

    /** The same, through the private-doctor card when openVip is set. */
    private ConversationAct openChat(String phone, boolean openVip) throws Exception {
        login(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's start-up requests finish here, before the Home fragment is used.
        settle();
        HomeFm home = (HomeFm) main.getSupportFragmentManager().findFragmentByTag("HOME");
        // Drops whatever the main screen started during setup, so the next started activity is the
        // one opened by the click.
        shadowOf(main).clearNextStartedActivities();
        (openVip ? home.bind.priveDoctor : home.bind.wechatLayout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The chat is built from the clicked entry's intent, then settle lets its own start-up
        // requests complete before the test inspects it.
        ConversationAct chat = Robolectric.buildActivity(ConversationAct.class, intent).setup().get();
        settle();
        return chat;
    }

    static void fromDoctor(String to, String json) {
        TIMCustomElem elem = new TIMCustomElem();
        // The JSON goes out as UTF-8 bytes, the form CallTest's lastSignalTo decodes.
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        deliver(to, elem);
    }

    /** Each element in a message of its own, all arriving as one batch. */
    static void deliver(String to, com.tencent.imsdk.TIMElem... elems) {
        // Several elements become several messages from one sender, but a single deliver call
        // keeps them in one batch, which noMarkWhileTheChatIsOpen relies on to send a text and an
        // invitation together.
        List<TIMMessage> batch = new ArrayList<>();
        for (com.tencent.imsdk.TIMElem elem : elems) {
            TIMMessage message = new TIMMessage();
            // Every message is from doctor_12 whatever the receiver; the receiver is passed to
            // deliver as to.
            message.setSender("doctor_12");
            message.addElement(elem);
            batch.add(message);
        }
        TIMManager.getInstance().deliver(batch, to);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, checking the parent
     * before its children and the children in order; it returns null when nothing matches, so a
     * caller that clicks the result fails with a NullPointerException on a missing item.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aMemberChatsWithTheDoctorAndSendsAPicture() throws Exception {
        // The account user_1001 is given 5 by member, the number the renewal banner below reports.
        member("user_1001", 5);
        ConversationAct chat = openChat("13800138000");
        // Loading is over once the progress bar is gone.
        assertEquals(View.GONE, chat.bind.progress.getVisibility());
        assertTrue(texts(chat.bind.chatLayout.getTitleBar()).contains("李明医生"));
        assertTrue(texts(chat.bind.chatLayout.getInputLayout()).contains("您的会员还剩余5天，建议您尽快续费"));
        assertTrue(chat.bind.chatLayout.getInputLayout().isChatViewShown());

        // A tiny file in the cache, just so the picked path exists on disk.
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Both paths point at the same file, so either one the chat reads gives the same picture.
        media.setAndroidQToPath(picture.getPath());
        // Feeds the picker's result straight to the chat, skipping the picker screen.
        chat.onResult(Collections.singletonList(media));
        TIMMessage sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "doctor_12").getLastMsg();
        assertEquals(picture.getPath(), ((TIMImageElem) sent.getElement(0)).getPath());
        // The sent picture is the only row in the message list.
        assertEquals(1, chat.bind.chatLayout.getMessageLayout().getAdapter().getItemCount());

        // A hang-up signal with duration 125 is drawn as a call-length row in the format
        // getfriendtime produces.
        fromDoctor("user_1001", "{\"roomID\":5,\"requestUser\":\"doctor_12\",\"videoState\":5,\"version\":2,\"duration\":125}");
        assertTrue(texts(chat.bind.chatLayout.getMessageLayout()).contains("通话时长:02:05"));
        // Rows are counted now, so the invitation that follows can be shown to add none.
        int rows = chat.bind.chatLayout.getMessageLayout().getChildCount();
        fromDoctor("user_1001", "{\"roomID\":5,\"requestUser\":\"doctor_12\",\"videoState\":0,\"version\":2}");
        assertEquals("an invitation is not drawn", rows, chat.bind.chatLayout.getMessageLayout().getChildCount());
    }

    @Test
    public void theHealthRecordIsDrawnAndSent() throws Exception {
        ConversationAct chat = openChat("13800138000");
        // The more-actions button opens the panel whose health-record item is clicked next.
        findText(chat.bind.chatLayout.getInputLayout(), "+").performClick();
        findText(chat.bind.chatLayout.getInputLayout(), "健康档案").performClick();
        Intent records = shadowOf(chat).getNextStartedActivity();
        // The records screen answers with a JSON string under DATA whose record_img points at a
        // file the test backend serves.
        Intent result = new Intent().putExtra("DATA", "{\"record_img\":\"" + backend.getUrl() + "/files/report.pdf\"}");
        shadowOf(chat).receiveResult(records, Activity.RESULT_OK, result);
        // One second of looper time gives the chat time to turn the record into an image before
        // the last message is read.
        shadowOf(chat.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TIMMessage sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "doctor_12").getLastMsg();
        // The record goes out as an image element whose file exists.
        assertTrue(new File(((TIMImageElem) sent.getElement(0)).getPath()).exists());
    }

    @Test
    public void statusBanners() throws Exception {
        // Both accounts get the same two ended-service banners, and the input stays hidden.
        for (String phone : new String[]{"13900139000", "13600136000"}) {
            ConversationAct ended = openChat(phone);
            assertTrue(texts(ended.bind.chatLayout.getInputLayout()).contains("您的7天免费体验已到期，想要继续服务"));
            assertTrue(texts(ended.bind.chatLayout.getInputLayout()).contains("对本次服务满意吗？去评价"));
            assertFalse(ended.bind.chatLayout.getInputLayout().isChatViewShown());
        }

        // Without member in this test, this account gets the ended-membership banner and no input.
        ConversationAct lapsed = openChat("13800138000");
        assertTrue(texts(lapsed.bind.chatLayout.getInputLayout()).contains("您的会员已到期，本次服务已结束，想要继续服务"));
        assertFalse(lapsed.bind.chatLayout.getInputLayout().isChatViewShown());

        // The trial banner keeps the input shown, unlike the ended states above.
        ConversationAct trial = openChat("13300133000");
        assertTrue(texts(trial.bind.chatLayout.getInputLayout()).contains("新用户免费体验7天，到期后加入会员可继续咨询"));
        assertTrue(trial.bind.chatLayout.getInputLayout().isChatViewShown());

        // Even with 30 days of membership, a frozen private doctor gives the frozen toast and
        // hides the input.
        member("user_1005", 30);
        ConversationAct frozen = openChat("13500135000");
        assertEquals("您的私人医生暂被冻结，请联系客服", ShadowToast.getTextOfLatestToast());
        assertFalse(frozen.bind.chatLayout.getInputLayout().isChatViewShown());
    }

    @Test
    public void moreActionsStartACall() throws Exception {
        // 30 days of membership keep the input and its panel usable.
        member("user_1001", 30);
        ConversationAct chat = openChat("13800138000");
        // Granted so choosing a call type goes straight on to the call screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        findText(chat.bind.chatLayout.getInputLayout(), "+").performClick();
        findText(chat.bind.chatLayout.getInputLayout(), "视频通话").performClick();
        shadowOf(chat.getMainLooper()).idle();
        CheseVideoWayDialog ways = null;
        // The dialog is found among all dialogs shown so far; the last one of its type is kept,
        // and ways stays null if none was shown.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof CheseVideoWayDialog) ways = (CheseVideoWayDialog) shown;
        }
        assertTrue(ways.isShowing());
        // The voice choice opens the call screen to doctor_12 with the voice flag set.
        ways.findViewById(R.id.voice).performClick();
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(TRTCVideoAct.class.getName(), call.getComponent().getClassName());
        assertEquals("doctor_12", call.getStringExtra(Config.KEY_USER_ID));
        assertTrue(call.getBooleanExtra(Config.ISyuyin, false));

        // The panel is still open, so its health-record item is clicked directly; this time the
        // started screen's URL extra is checked.
        findText(chat.bind.chatLayout.getInputLayout(), "健康档案").performClick();
        assertTrue(shadowOf(chat).getNextStartedActivity().getStringExtra("URL").contains("healthRecords"));
    }

    @Test
    public void aMessageFromTheDoctorMarksHomeUnlessTheChatIsOpen() throws Exception {
        login("13800138000");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFm home = (HomeFm) main.getSupportFragmentManager().findFragmentByTag("HOME");
        List<Integer> events = new ArrayList<>();
        // Collects the code of every event posted under Config.NEMSSAGE, so the test can see what
        // the reject signal below fires.
        new RxManager().add(Config.NEMSSAGE, (io.reactivex.functions.Consumer<EventMessage>) e -> events.add(e.getCode()));
        TIMTextElem text = new TIMTextElem();
        text.setText("您好");
        // A plain text arriving while no chat is open must make the Home tab's red mark visible.
        deliver("user_1001", text);
        waitUntil(() -> home.bind.red.getVisibility() == View.VISIBLE);

        // A reject, videoState 2, shows the reject toast and posts event codes 2 and 8.
        fromDoctor("user_1001", "{\"roomID\":5,\"requestUser\":\"doctor_12\",\"videoState\":2,\"version\":3}");
        assertEquals("对方拒绝", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> events.contains(2));
        assertTrue(events.contains(8));
    }

    @Test
    public void noMarkWhileTheChatIsOpen() throws Exception {
        ConversationAct chat = openChat("13800138000");
        List<Object> marks = new ArrayList<>();
        // Every post under HomeFm.NEW_MESSAGE is recorded, so an empty list proves Home was not
        // marked.
        new RxManager().add(HomeFm.NEW_MESSAGE, marks::add);
        TIMTextElem text = new TIMTextElem();
        text.setText("在吗");
        TIMCustomElem invitation = new TIMCustomElem();
        invitation.setData("{\"roomID\":9,\"requestUser\":\"doctor_12\",\"videoState\":0,\"version\":2}".getBytes(StandardCharsets.UTF_8));
        // Text and invitation arrive in one batch with the invitation second, checking that
        // handling the text does not drop the call after it.
        deliver("user_1001", text, invitation);
        settle();
        assertTrue(marks.isEmpty());
        assertTrue(texts(chat.bind.chatLayout.getMessageLayout()).contains("在吗"));
        assertEquals("the call after the text still rings", TRTCVideoAct.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheDoctorsImIdTheChatWaitsAndStaysOpen() throws Exception {
        // The first doctor in the backend's data loses its user_id for this test, so the chat
        // cannot learn the doctor's IM id.
        JsonObject doctor = backendData().getAsJsonArray("doctors").get(0).getAsJsonObject();
        JsonElement imId;
        // The backend's data is changed and restored while holding the backend's monitor, so the
        // change does not interleave with other code locking on it.
        synchronized (backend) {
            imId = doctor.remove("user_id");
        }
        try {
            for (String phone : new String[]{"13900139000", "13500135000"}) {
                // Through the private-doctor card, the chat must stay open with its progress
                // showing instead of finishing for want of the id.
                ConversationAct chat = openChat(phone, true);
                assertFalse(chat.isFinishing());
                assertEquals(View.VISIBLE, chat.bind.progress.getVisibility());
                if (phone.equals("13900139000")) {
                    // This account is sent to the membership page, and the membership answer must
                    // not be reported as a parse failure.
                    assertTrue(shadowOf(chat).getNextStartedActivity().getStringExtra("URL").contains("memberCenter"));
                    assertFalse("the membership answer is no failure", "数据解析失败".equals(ShadowToast.getTextOfLatestToast()));
                } else {
                    // This account gets the frozen toast instead.
                    assertEquals("您的私人医生暂被冻结，请联系客服", ShadowToast.getTextOfLatestToast());
                }
            }
        } finally {
            // The id is put back even when an assertion fails, so later tests see the full doctor.
            synchronized (backend) {
                doctor.add("user_id", imId);
            }
        }
    }

    @Test
    public void callLengthText() {
        // Minutes and seconds are two digits each and minutes are not folded into hours, so 3725 s
        // is 62 min 5 s and reads 62:05.
        assertEquals("00:00", ConversationAct.getfriendtime(0));
        assertEquals("00:59", ConversationAct.getfriendtime(59));
        assertEquals("01:00", ConversationAct.getfriendtime(60));
        assertEquals("62:05", ConversationAct.getfriendtime(3725));
    }
}
