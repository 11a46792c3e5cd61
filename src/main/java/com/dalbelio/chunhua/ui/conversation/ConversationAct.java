/*
 * Runs a one-to-one chat with the user's assigned doctor and places a membership banner and an
 * evaluation banner above the chat input. It is started either with the doctor's IM id, which sets
 * up the chat at once, or with only an open-membership flag, which shows a progress view until the
 * server supplies the doctor's IM id. Each onResume asks the server for the consultation record
 * and then for the membership state; the chat is built at most once, while the banners, the input
 * area and the archives prompt are reset on every response. Picked images and a rendered
 * health-record card are sent as image messages, and custom call messages are drawn as tappable
 * call records that re-enter the call room.
 */
package com.dalbelio.chunhua.ui.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.MyApp;
import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.UserInfoBean;
import com.dalbelio.chunhua.databinding.ActivityConversationBinding;
import com.dalbelio.chunhua.databinding.LayoutEvaluateBinding;
import com.dalbelio.chunhua.databinding.LayoutMemberTimeBinding;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.dialog.CheseImgWayDialog;
import com.dalbelio.chunhua.dialog.CheseVideoWayDialog;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.ui.main.HomeFm;
import com.dalbelio.chunhua.ui.main.WhetherVipBean;
import com.dalbelio.chunhua.ui.trtc.CustomMessageData;
import com.dalbelio.chunhua.ui.trtc.TRTCVideoAct;
import com.dalbelio.chunhua.utils.DensityUtil;
import com.dalbelio.chunhua.utils.SaveViewUtils;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.http.Api;
import com.dalbelio.chunhua.utils.http.HttpUtils;
import com.dalbelio.chunhua.utils.http.callback.DataCallBack;
import com.dalbelio.chunhua.utils.im.ImUtils;
import com.dalbelio.chunhua.utils.permission.PermissionCallback;
import com.dalbelio.chunhua.utils.permission.PermissionSD;
import com.dalbelio.chunhua.utils.permission.PermissionCameraAudio;
import com.dalbelio.chunhua.utils.permission.PermissionCamera;
import com.dalbelio.chunhua.utils.picture.GlideEngine;
import com.dalbelio.chunhua.utils.picture.PictureSelectorUtils;
import com.dalbelio.chunhua.utils.rx.RxManager;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The activity itself receives the media-way dialog choices, the adapter's archives and avatar
 * taps, custom message drawing, message item clicks and picture-selector results, so all of these
 * callbacks work on the same bindings and fields.
 */
public class ConversationAct extends ActBase<ActivityConversationBinding> implements CheseVideoWayDialog.CheseVideoWayListener, CheseImgWayDialog.CheseImgWayListener, MessageListAdapter.ArchivesListener, IOnCustomMessageDrawListener, MessageListAdapter.UserImgListener, MessageLayout.OnItemClickListener, OnResultCallbackListener<LocalMedia> {
    /**
     * Intent extra key that only the boolean openAct sets, and that getVipStatus reads to decide
     * whether to open the membership page.
     */
    private static final String OPEN_VIP = "OPEN_VIP";
    private CheseVideoWayDialog videoWayDialog;
    private CheseImgWayDialog cheseImgWayDialog;
    /**
     * Request code passed when the health-record page is opened; onActivityResult compares against
     * it before reading a record card from the result.
     */
    private static final int repostMessage = 1358;
    /**
     * Membership-time banner binding; it stays null until initChat runs with an IM id, so later
     * callbacks test it before touching either banner.
     */
    private LayoutMemberTimeBinding timeBinding;
    /**
     * Evaluation banner binding; it is created in the same step as timeBinding, so a non-null
     * timeBinding implies this one is set too.
     */
    private LayoutEvaluateBinding evaluateBinding;
    /**
     * Becomes true after the first membership response, so the membership page is opened at most
     * once per activity instance even though getVipStatus runs on every resume.
     */
    private boolean isFirstVip = false;
    /**
     * Guards initChat so that the banners, the custom input actions and the chat info are set up
     * only once.
     */
    private boolean isFirstInit = false;
    /**
     * Doctor id appended to the evaluation page address; it starts as the intent extra and is
     * overwritten by the server's id in each consultation response.
     */
    private String dorId = "";

    /**
     * Opens the chat for a known doctor. A logged-out user is sent to the login screen, and an
     * empty IM id starts nothing.
     */
    public static final void openAct(Context mContext, String dor_id, final String im_id, String name, String avatar) {
        boolean status = LoginUtils.getInstance(mContext).getUser().isLogin();
        if (!status) {
            mContext.startActivity(new Intent(mContext, LoginWeChatAct.class));
            return;
        }
        if (TextUtils.isEmpty(im_id)) {
            return;
        }
        Intent intent = new Intent(mContext, ConversationAct.class);
        intent.putExtra(Config.USER_ID, im_id);
        intent.putExtra(Config.DOR_ID, dor_id);
        // A missing name falls back to the default title text, the same fallback that initChat
        // applies to the chat name.
        intent.putExtra(Config.USER_NAME, TextUtils.isEmpty(name) ? "在线医生" : name);
        intent.putExtra(Config.USER_AVATAR, avatar);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity, which lets callers pass an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        // Posts false under HomeFm.NEW_MESSAGE through RxManager once the chat has been launched.
        new RxManager().post(HomeFm.NEW_MESSAGE, false);
    }

    /**
     * Opens the chat without a doctor id. initView then shows the progress view, and the chat is
     * built only when the consultation response carries an IM id.
     */
    public static final void openAct(Context mContext, boolean openVip) {
        boolean status = LoginUtils.getInstance(mContext).getUser().isLogin();
        if (!status) {
            mContext.startActivity(new Intent(mContext, LoginWeChatAct.class));
            return;
        }
        Intent intent = new Intent(mContext, ConversationAct.class);
        intent.putExtra(OPEN_VIP, openVip);
        mContext.startActivity(intent);
        new RxManager().post(HomeFm.NEW_MESSAGE, false);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_conversation;
    }

    @Override
    public String CreateTitle() {
        return "在线医生";
    }

    /**
     * Runs before onResume, so with an IM id in the intent the chat exists before the first server
     * response arrives.
     */
    @Override
    public void initView() {
        bind.setAct(this);
        getTitleBar().setVisibility(View.GONE);
        videoWayDialog = new CheseVideoWayDialog(this, this);
        cheseImgWayDialog = new CheseImgWayDialog(this, this);
        String userID = getIntent().getStringExtra(Config.USER_ID);
        if (TextUtils.isEmpty(userID)) {
            // The progress view stays visible until initChat hides it; if no response ever carries
            // an IM id, it remains shown.
            bind.progress.setVisibility(View.VISIBLE);
        } else {
            dorId = getIntent().getStringExtra(Config.DOR_ID);
            initChat(userID, getIntent().getStringExtra(Config.USER_NAME), getIntent().getStringExtra(Config.USER_AVATAR));
        }
    }

    /**
     * Builds the chat screen the first time it is called. Later calls, even with a different IM
     * id, name or avatar, change nothing.
     */
    private void initChat(String im_id, String name, String avatar) {
        if (!isFirstInit) {
            // Index 0 and then index 1 place the membership banner first and the evaluation banner
            // second, both above the input layout's existing children.
            timeBinding = DataBindingUtil.bind(addView(R.layout.layout_member_time, 0));
            timeBinding.setAct(this);
            timeBinding.getRoot().setVisibility(View.GONE);
            evaluateBinding = DataBindingUtil.bind(addView(R.layout.layout_evaluate, 1));
            evaluateBinding.setAct(this);
            evaluateBinding.getRoot().setVisibility(View.GONE);
            // initDefault is called before the title bar, input layout and message layout are
            // adjusted, and those adjustments come after it.
            bind.chatLayout.initDefault();
            bind.chatLayout.getTitleBar().getRightIcon().setVisibility(View.GONE);
            bind.chatLayout.getTitleBar().setLeftIcon(R.mipmap.icon_back);
            // The built-in file, capture, photo, video, audio and emoji actions are switched off.
            // The three actions added below supply archives, picture and the call-type dialog
            // instead.
            bind.chatLayout.getInputLayout().disableSendFileAction(true);
            bind.chatLayout.getInputLayout().disableCaptureAction(true);
            bind.chatLayout.getInputLayout().disableSendPhotoAction(true);
            bind.chatLayout.getInputLayout().disableVideoRecordAction(true);
            bind.chatLayout.getInputLayout().disableAudioInput(true);
            bind.chatLayout.getInputLayout().disableEmojiInput(true);
            // Sets the avatar corner radius of the message list to 50.
            bind.chatLayout.getMessageLayout().setAvatarRadius(50);
            addArchives();
            addPic();
            addVideo();
            // Makes onDraw render every custom message element in this chat.
            bind.chatLayout.getMessageLayout().setOnCustomMessageDrawListener(this);
            ((MessageListAdapter) bind.chatLayout.getMessageLayout().getAdapter()).setImg(avatar, LoginUtils.getUserInfoBean().getAvatar());
            ((MessageListAdapter) bind.chatLayout.getMessageLayout().getAdapter()).setArchivesListener(this);
            ((MessageListAdapter) bind.chatLayout.getMessageLayout().getAdapter()).setUserImgListener(this);
            ((MessageListAdapter) bind.chatLayout.getMessageLayout().getAdapter()).setOnItemClickListener(this);
            ((MessageListAdapter) bind.chatLayout.getMessageLayout().getAdapter()).showHint(avatar);
            // Hides the progress that initView shows when it starts without an IM id.
            bind.progress.setVisibility(View.GONE);
            ChatInfo chatInfo = new ChatInfo();
            // C2C makes this a one-to-one conversation whose peer is the doctor's IM id.
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(im_id);
            chatInfo.setChatName(TextUtils.isEmpty(name) ? "在线医生" : name);
            bind.chatLayout.setChatInfo(chatInfo);
            bind.chatLayout.getTitleBar().setTitle(!TextUtils.isEmpty(name) ? name : "在线医生", ITitleBarLayout.POSITION.MIDDLE);
        }
        // Set after the block, so a second call skips the whole setup.
        isFirstInit = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImUtils.setChatLayout(bind.chatLayout);
        getQuickConsultation();
    }

    /**
     * Fetches the user's consultation record. The response may build the chat, then either applies
     * the frozen state or chains into getVipStatus, and it finally stores the doctor id.
     */
    private void getQuickConsultation() {
        HttpUtils.get(this, "https://app.clinic-service.example/yw_api/v1/user/quickConsultation", null)
                .build().execute(new DataCallBack<UserInfoBean>(this) {
            @Override
            public void onResponse(UserInfoBean data, String msg) throws Exception {
                super.onResponse(data, msg);
                // The chat and its banners are set up first, so the branches below can use them.
                if (!TextUtils.isEmpty(data.getIm_doctor())) {
                    // After the first call built the chat, this does nothing because isFirstInit
                    // is already set.
                    initChat(data.getIm_doctor(), data.getName(), data.getAvatar());
                }
                // A frozen account hides both banners and the input area and skips the membership
                // check entirely. Without a doctor's IM id initChat has not run, so there are no
                // banners yet.
                if (data.getIs_freeze() == 1) {
                    if (timeBinding != null) {
                        timeBinding.getRoot().setVisibility(View.GONE);
                        evaluateBinding.getRoot().setVisibility(View.GONE);
                    }
                    // Hides the input area, so a frozen account can only read the conversation.
                    bind.chatLayout.getInputLayout().showChatView(View.GONE);
                    ToastUtils.s(ConversationAct.this, "您的私人医生暂被冻结，请联系客服");
                    ((MessageListAdapter) bind.chatLayout.getMessageLayout().getAdapter()).showArchives(false);
                } else {
                    // The second argument is the negation of is_complete, so showArchives later
                    // receives true when the server reports that the record is not complete.
                    getVipStatus(data.isIs_evaluate(), !data.isIs_complete());
                }
                // String concatenation turns the numeric id into the text used in the evaluation
                // address.
                dorId = data.getId() + "";
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // A failed request closes the chat screen instead of leaving it without a doctor.
                closeActivity();
            }
        });
    }

    /**
     * Asks the server whether the token's user is a member and sets the banners, the input area
     * and the archives prompt from the answer. The evaluation state and the isComplete flag come
     * from the consultation response.
     */
    private void getVipStatus(boolean is_evaluate, boolean isComplete) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", LoginUtils.getInstance(this).getToken());
        HttpUtils.get(this, "https://app.clinic-service.example/yw_api/v1/user/whetherVip", hashMap)
                .build().execute(new DataCallBack<WhetherVipBean>(this) {
            @Override
            public void onResponse(WhetherVipBean data, String msg) throws Exception {
                super.onResponse(data, msg);
                // The membership page opens only for a non-member who arrived through
                // openAct(context, true), and only on the first response in this instance.
                if (!data.isVip() && getIntent().getBooleanExtra(OPEN_VIP, false) && !isFirstVip) {
                    Api.ServiceUrl.openWebAct(ConversationAct.this, "https://app.clinic-service.example/web/#/pages/memberCenter/memberCenter");
                }
                // This is set even when the page was not opened, so a later resume never opens it.
                isFirstVip = true;
                // The banners below exist once initChat has run with a doctor's IM id.
                if (timeBinding == null) {
                    // Without a doctor's IM id the chat was never built, so there are no banners
                    // to update.
                    return;
                }
                // Four cases follow. An expired membership gets a red notice, a hidden input and
                // the evaluation banner. An active free trial gets a yellow notice with the input
                // kept. An ended trial gets a red notice, a hidden input and the evaluation
                // banner. A member gets either a renewal notice or no banner.
                if (!data.isVip()) {
                    // A non-member who has held a membership before has an expired membership; the
                    // free-trial flag is not consulted in this case.
                    if (data.isOpenedVip()) {
                        timeBinding.getRoot().setVisibility(View.VISIBLE);
                        timeBinding.memberTime.setText("您的会员已到期，本次服务已结束，想要继续服务");
                        timeBinding.memberTime.setTextColor(getResources().getColor(R.color.red));
                        timeBinding.addMember.setText("购买会员");
                        bind.chatLayout.getInputLayout().showChatView(View.GONE);
                        evaluateBinding.getRoot().setVisibility(View.VISIBLE);
                        // Once the user has evaluated, the button shows the submitted text and is
                        // disabled, so onViewClicked cannot open the evaluation page again.
                        if (is_evaluate) {
                            evaluateBinding.evaluate.setText("您已提交评价");
                            evaluateBinding.evaluate.setEnabled(false);
                        } else {
                            evaluateBinding.evaluate.setText("对本次服务满意吗？去评价");
                            evaluateBinding.evaluate.setEnabled(true);
                        }
                        ((MessageListAdapter) bind.chatLayout.getMessageLayout().getAdapter()).showArchives(isComplete);
                    } else {
                        // For someone who never held a membership, isFree separates an active free
                        // trial from an expired one.
                        if (data.isFree()) {
                            timeBinding.getRoot().setVisibility(View.VISIBLE);
                            timeBinding.memberTime.setText("新用户免费体验7天，到期后加入会员可继续咨询");
                            timeBinding.addMember.setText("加入会员");
                            timeBinding.memberTime.setTextColor(getResources().getColor(R.color.yellow));
                            bind.chatLayout.getInputLayout().showChatView(View.VISIBLE);
                            evaluateBinding.getRoot().setVisibility(View.GONE);
                            ((MessageListAdapter) bind.chatLayout.getMessageLayout().getAdapter()).showArchives(isComplete);
                        }else {
                            timeBinding.getRoot().setVisibility(View.VISIBLE);
                            timeBinding.memberTime.setText("您的7天免费体验已到期，想要继续服务");
                            timeBinding.addMember.setText("加入会员");
                            timeBinding.memberTime.setTextColor(getResources().getColor(R.color.red));
                            bind.chatLayout.getInputLayout().showChatView(View.GONE);
                            evaluateBinding.getRoot().setVisibility(View.VISIBLE);
                            if (is_evaluate) {
                                evaluateBinding.evaluate.setText("您已提交评价");
                                evaluateBinding.evaluate.setEnabled(false);
                            } else {
                                evaluateBinding.evaluate.setText("对本次服务满意吗？去评价");
                                evaluateBinding.evaluate.setEnabled(true);
                            }
                            ((MessageListAdapter) bind.chatLayout.getMessageLayout().getAdapter()).showArchives(isComplete);
                        }
                    }
                } else {
                    // The remaining days come from the locally stored user info, not from this
                    // response. At 7 or fewer days the yellow renewal notice shows the count, so 3
                    // days reads as 您的会员还剩余3天，建议您尽快续费.
                    if (LoginUtils.getUserInfoBean().getDays() <= 7) {
                        timeBinding.getRoot().setVisibility(View.VISIBLE);
                        timeBinding.memberTime.setText("您的会员还剩余" + LoginUtils.getUserInfoBean().getDays() + "天，建议您尽快续费");
                        timeBinding.addMember.setText("续费会员");
                        timeBinding.memberTime.setTextColor(getResources().getColor(R.color.yellow));
                        bind.chatLayout.getInputLayout().showChatView(View.VISIBLE);
                        evaluateBinding.getRoot().setVisibility(View.GONE);
                    } else {
                        // A member with more than 7 days left sees neither banner and keeps the
                        // input.
                        evaluateBinding.getRoot().setVisibility(View.GONE);
                        timeBinding.getRoot().setVisibility(View.GONE);
                        bind.chatLayout.getInputLayout().showChatView(View.VISIBLE);
                    }
                    ((MessageListAdapter) bind.chatLayout.getMessageLayout().getAdapter()).showArchives(isComplete);
                }
            }
        });
    }

    /**
     * Inserts a banner into the input layout at the given child index. The view is inflated
     * without a parent, so its width, height and margins are set explicitly.
     */
    private View addView(int layoutRes, int number) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels: 15 dp left and right, 8 dp top and
        // bottom.
        int lr = DensityUtil.dip2px(this, 15);
        int tb = DensityUtil.dip2px(this, 8);
        params.setMargins(lr, tb, lr, tb);
        View view = LayoutInflater.from(this).inflate(layoutRes, null);
        view.setLayoutParams(params);
        // The orientation is forced to vertical so that the inserted banners stack above the input
        // row instead of beside it.
        bind.chatLayout.getInputLayout().setOrientation(LinearLayout.VERTICAL);
        bind.chatLayout.getInputLayout().addView(view, number);
        return view;
    }

    /**
     * Adds the archives action to the input's more panel. Its result returns through
     * onActivityResult with the repostMessage request code.
     */
    private void addArchives() {
        InputMoreActionUnit moreActionUnit1 = new InputMoreActionUnit();
        moreActionUnit1.setIconResId(R.mipmap.icon_archives);
        moreActionUnit1.setTitleId(R.string.archives);
        moreActionUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLoginStatus()) {
                    Api.ServiceUrl.openWebAct(ConversationAct.this, "https://app.clinic-service.example/web/#/pages/healthRecords/healthRecords", repostMessage);
                }
            }
        });
        bind.chatLayout.getInputLayout().addAction(moreActionUnit1);
    }

    /**
     * Adds the picture action, which opens the single-image selector; the chosen image comes back
     * through onResult.
     */
    private void addPic() {
        InputMoreActionUnit moreActionUnit2 = new InputMoreActionUnit();
        moreActionUnit2.setIconResId(R.mipmap.icon_pic);
        moreActionUnit2.setTitleId(R.string.pic);
        moreActionUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLoginStatus()) {
                    openSelect();
                }

            }
        });

        bind.chatLayout.getInputLayout().addAction(moreActionUnit2);
    }

    /**
     * Adds the call action, which shows the way dialog; the user's choice comes back through
     * onImg, onCamera, onVideo or onVoice.
     */
    private void addVideo() {
        InputMoreActionUnit moreActionUnit3 = new InputMoreActionUnit();
        moreActionUnit3.setIconResId(R.mipmap.icon_video);
        moreActionUnit3.setTitleId(R.string.video);
        moreActionUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLoginStatus()) {
                    videoWayDialog.show();
                }
            }
        });
        bind.chatLayout.getInputLayout().addAction(moreActionUnit3);
    }

    /**
     * Click handler for the banners, reached through the setAct bindings: add_member opens the
     * membership page or login, and evaluate opens the evaluation page for dorId.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_member:
                if (LoginUtils.getInstance(this).getUser().isLogin()) {
                    Api.ServiceUrl.openWebAct(this, "https://app.clinic-service.example/web/#/pages/memberCenter/memberCenter");
                } else {
                    openActivity(LoginWeChatAct.class);
                }
                break;
            case R.id.evaluate:
                Api.ServiceUrl.openWebAct(this, "https://app.clinic-service.example/web/#/pages/evaluate/evaluate?id=" + dorId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        ImUtils.setChatLayout(null);
        sendArchives.removeCallbacksAndMessages(null);
    }

    /**
     * Returns whether the user is logged in and, as a side effect, opens the login screen when
     * not; every action guarded by it does nothing further in that case.
     */
    private boolean getLoginStatus() {
        boolean status = LoginUtils.getInstance(this).getUser().isLogin();
        if (!status) {
            openActivity(LoginWeChatAct.class);
        }
        return status;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String path = PictureSelectorUtils.getLocalMediaPath(data);
            if (!TextUtils.isEmpty(path)) {
                sendFile(path);
            } else if (repostMessage == requestCode) {
                String dataStr = data.getStringExtra(Config.DATA);
                if (TextUtils.isEmpty(dataStr)) {
                    return;
                }
                // The result JSON is parsed into RepostBean, and a null parse result stops here.
                RepostBean repostBean = new Gson().fromJson(dataStr, RepostBean.class);
                if (repostBean == null) {
                    return;
                }
                // Loads the record image into the card view, with a half-size thumbnail first; the
                // card is turned into an image later, once it has been laid out.
                Glide.with(this).load(repostBean.getRecord_img())
                        .thumbnail(0.5f)
                        .into(bind.card);
                // Pending snapshots are cleared first, so two quick results send one card instead
                // of two.
                sendArchives.removeCallbacksAndMessages(null);
                // The 300 ms delay gives Glide and layout time to fill the card before
                // sendArchives checks its size.
                sendArchives.sendEmptyMessageDelayed(1, 300);
            }
        }
    }

    /**
     * Sends a local file as an image message in the current chat; a path that no longer exists
     * sends nothing.
     */
    private void sendFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(filePath)), true);
        bind.chatLayout.sendMessage(info, false);
    }

    /**
     * Called from the message list's archives prompt and does what the archives action does, so
     * both paths return to onActivityResult with repostMessage.
     */
    @Override
    public void onArchivesListener() {
        if (getLoginStatus()) {
            Api.ServiceUrl.openWebAct(this, "https://app.clinic-service.example/web/#/pages/healthRecords/healthRecords", repostMessage);
        }
    }

    @Override
    public void onImg() {
        new PermissionSD(this, new PermissionCallback(this) {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                bind.chatLayout.getInputLayout().startSendPhoto();
            }
        });
    }

    @Override
    public void onCamera() {
        new PermissionCamera(this, new PermissionCallback(this) {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                bind.chatLayout.getInputLayout().startCapture();
            }
        });
    }

    @Override
    public void onVideo() {
        new PermissionCameraAudio(this, new PermissionCallback(this) {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // The room id is drawn at random from 1..2147483646, so calls of different users
                // do not meet in one room. The last argument is false here and true in onVoice.
                TRTCVideoAct.enter(ConversationAct.this, ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE), true, bind.chatLayout.getChatManager().getCurrentChatInfo().getId(), false);
            }
        });
    }

    @Override
    public void onVoice() {
        new PermissionCameraAudio(this, new PermissionCallback(this) {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                TRTCVideoAct.enter(ConversationAct.this, ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE), true, bind.chatLayout.getChatManager().getCurrentChatInfo().getId(), true);
            }
        });
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, final MessageInfo info) {
        if (!(info.getElement() instanceof TIMCustomElem)) {
            return;
        }
        TIMCustomElem elem = (TIMCustomElem) info.getElement();
        //获取自定义消息内容
        CustomMessageData data = null;
        // A parse exception is swallowed and leaves data null, so the return below handles
        // malformed content the same way as a non-custom element.
        try {
            Gson gson = new Gson();
            data = gson.fromJson(new String(elem.getData()), CustomMessageData.class);
        } catch (Exception e) {
        }
        if (data == null) {
            return;
        }

        // One row layout serves every call state. Text, side and icon are chosen per state and
        // version below, and the row is added only in the branches that call
        // addMessageContentView.
        View rootView = LayoutInflater.from(MyApp.context).inflate(R.layout.test_custom_message_layout1, null, false);
        TextView textView = rootView.findViewById(R.id.test_custom_message_tv);
        ImageView rightimg = rootView.findViewById(R.id.right_img);
        ImageView leftimg = rootView.findViewById(R.id.left_img);

        //界面设置
        if (data != null) {
            // For the requesting and connecting states, null is passed to addMessageItemView.
            if (data.getVideoState() == Config.VIDEOCALL_REQUESTING || data.getVideoState() == Config.VIDEOCALL_USER_CONNECTING) {
                parent.addMessageItemView(null);
            }

            // In every state that follows, own messages show the right-hand icon and the peer's
            // messages show the left-hand one. Version 2 uses the outgoing and incoming icons, and
            // any other version uses icon_phonein on both sides.
            if (data.getVideoState() == Config.VIDEOCALL_USER_CANCEL) {
                parent.addMessageContentView(rootView);
                if (data.getVersion() == 2) {
                    if (info.isSelf()) {
                        textView.setText("已取消");
                        rightimg.setVisibility(View.VISIBLE);
                        rightimg.setImageResource(R.mipmap.icon_out);
                    } else {
                        textView.setText("对方已取消");
                        leftimg.setVisibility(View.VISIBLE);
                        leftimg.setImageResource(R.mipmap.icon_in);
                    }
                } else {
                    if (info.isSelf()) {
                        textView.setText("已取消");
                        rightimg.setVisibility(View.VISIBLE);
                        rightimg.setImageResource(R.mipmap.icon_phonein);
                    } else {
                        textView.setText("对方已取消");
                        leftimg.setVisibility(View.VISIBLE);
                        leftimg.setImageResource(R.mipmap.icon_phonein);
                    }
                }

            } else if (data.getVideoState() == Config.VIDEOCALL_USER_REJECT) {
                // A rejected call reads 已拒接 for the user's own message and 对方已拒接 for the peer's.
                parent.addMessageContentView(rootView);
                if (data.getVersion() == 2) {
                    if (info.isSelf()) {
                        textView.setText("已拒接");
                        rightimg.setVisibility(View.VISIBLE);
                        rightimg.setImageResource(R.mipmap.icon_out);
                    } else {
                        textView.setText("对方已拒接");
                        leftimg.setVisibility(View.VISIBLE);
                        leftimg.setImageResource(R.mipmap.icon_in);
                    }
                } else {
                    if (info.isSelf()) {
                        textView.setText("已拒接");
                        rightimg.setVisibility(View.VISIBLE);
                        rightimg.setImageResource(R.mipmap.icon_phonein);
                    } else {
                        textView.setText("对方已拒接");
                        leftimg.setVisibility(View.VISIBLE);
                        leftimg.setImageResource(R.mipmap.icon_phonein);
                    }
                }

            } else if (data.getVideoState() == Config.VIDEOCALL_USER_NO_RESP) {
                // With no answer, the caller's side reads 对方无应答 and the peer's side reads 对方已取消,
                // the same text as a cancelled call.
                parent.addMessageContentView(rootView);
                if (data.getVersion() == 2) {
                    if (info.isSelf()) {
                        textView.setText("对方无应答");
                        rightimg.setVisibility(View.VISIBLE);
                        rightimg.setImageResource(R.mipmap.icon_out);
                    } else {
                        textView.setText("对方已取消");
                        leftimg.setVisibility(View.VISIBLE);
                        leftimg.setImageResource(R.mipmap.icon_in);
                    }
                } else {
                    if (info.isSelf()) {
                        textView.setText("对方无应答");
                        rightimg.setVisibility(View.VISIBLE);
                        rightimg.setImageResource(R.mipmap.icon_phonein);
                    } else {
                        textView.setText("对方已取消");
                        leftimg.setVisibility(View.VISIBLE);
                        leftimg.setImageResource(R.mipmap.icon_phonein);
                    }
                }
            } else if (data.getVideoState() == Config.VIDEOCALL_USER_HANGUP) {
                // A hung-up call shows its duration through getfriendtime, so a duration of 125
                // displays as 通话时长:02:05 on either side.
                parent.addMessageContentView(rootView);
                if (data.getVersion() == 2) {
                    if (info.isSelf()) {
                        textView.setText("通话时长:" + getfriendtime(data.getDuration()));
                        rightimg.setVisibility(View.VISIBLE);
                        rightimg.setImageResource(R.mipmap.icon_out);
                    } else {
                        textView.setText("通话时长:" + getfriendtime(data.getDuration()));
                        leftimg.setVisibility(View.VISIBLE);
                        leftimg.setImageResource(R.mipmap.icon_in);
                    }
                } else {
                    if (info.isSelf()) {
                        textView.setText("通话时长:" + getfriendtime(data.getDuration()));
                        rightimg.setVisibility(View.VISIBLE);
                        rightimg.setImageResource(R.mipmap.icon_phonein);
                    } else {
                        textView.setText("通话时长:" + getfriendtime(data.getDuration()));
                        leftimg.setVisibility(View.VISIBLE);
                        leftimg.setImageResource(R.mipmap.icon_phonein);
                    }
                }

            } else if (data.getVideoState() == Config.VIDEOCALL_USER_ONCALLING) {
                // A busy line reads 对方忙线中 for the caller and 忙线未接听 for the peer.
                parent.addMessageContentView(rootView);
                if (data.getVersion() == 2) {
                    if (info.isSelf()) {
                        textView.setText("对方忙线中");
                        rightimg.setVisibility(View.VISIBLE);
                        rightimg.setImageResource(R.mipmap.icon_out);
                    } else {
                        textView.setText("忙线未接听");
                        leftimg.setVisibility(View.VISIBLE);
                        leftimg.setImageResource(R.mipmap.icon_in);
                    }
                } else {
                    if (info.isSelf()) {
                        textView.setText("对方忙线中");
                        rightimg.setVisibility(View.VISIBLE);
                        rightimg.setImageResource(R.mipmap.icon_phonein);
                    } else {
                        textView.setText("忙线未接听");
                        leftimg.setVisibility(View.VISIBLE);
                        leftimg.setImageResource(R.mipmap.icon_phonein);
                    }
                }

            }
            // The anonymous listener needs an effectively final copy of data, because data itself
            // is reassigned inside the try block.
            CustomMessageData finalData = data;
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalData == null) {
                        return;
                    }
                    // Tapping a call record re-enters the room id stored in the message with the
                    // conversation's peer; a message of version 3 passes true as the last
                    // argument, the value onVoice uses.
                    String id = info.getTIMMessage().getConversation().getPeer();
                    TRTCVideoAct.enter(ConversationAct.this, finalData.getRoomID(), true, id, finalData.getVersion() == 3);
                }
            });
        }

    }

    /**
     * Turns the record card into an image and sends it once the card has a size. The no-argument
     * Handler is bound to the looper of the thread that builds the activity, so the snapshot runs
     * on that thread.
     */
    private final Handler sendArchives = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears any other queued snapshot, so only one send or retry is pending at a time.
            removeCallbacksAndMessages(null);
            // The card can be saved only after layout has given it a width and a height above
            // zero.
            if (bind.card.getWidth() > 0 && bind.card.getHeight() > 0) {
                String path = SaveViewUtils.saveView(ConversationAct.this, bind.card);
                sendFile(path);
            } else {
                // Until then it retries every 500 ms, and the removeCallbacksAndMessages in
                // onDestroy stops the retries.
                sendEmptyMessageDelayed(1, 500);
            }
        }
    };

    /**
     * Formats seconds as minutes:seconds with two-digit padding and no hour part: 125 gives 02:05,
     * and 3725 gives 62:05.
     */
    public static String getfriendtime(long times) {
        int minutes = (int) (times / 60);
        int seconds = (int) (times % 60);
        return (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }

    @Override
    public void onUserImgListener() {
        if (getLoginStatus()) {
            Api.ServiceUrl.openWebAct(this, "https://app.clinic-service.example/web/#/pages/doctorDetails/doctorDetails");
        }
    }

    @Override
    public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

    }

    @Override
    public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
        if (getLoginStatus()) {
            Api.ServiceUrl.openWebAct(this, "https://app.clinic-service.example/web/#/pages/doctorDetails/doctorDetails");
        }
    }

    /**
     * Opens the image gallery for exactly one picture, with a camera entry, an original-image
     * toggle and no compression. The choice returns through onResult because forResult gets this
     * activity as its listener.
     */
    public void openSelect() {
        // 图片选择器
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isOriginalImageControl(true)
                .compress(false)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .synOrAsy(true)
                .isGif(false)
                .forResult(this);
    }

    //选择图片
    @Override
    public void onResult(List<LocalMedia> result) {
        // A null or empty selection sends nothing.
        if (result == null || result.isEmpty()) {
            return;
        }
        // maxSelectNum is 1, so only the first item is read.
        LocalMedia data = result.get(0);
        String path;
        // 依次取压缩、裁剪、原图路径，否则按系统版本取路径
        if (data.isCompressed()) {
            path = data.getCompressPath();
        } else if (data.isCut()) {
            path = data.getCutPath();
        } else if (data.isOriginal()) {
            path = data.getOriginalPath();
        } else {
            // Android Q及以上直接取androidQToPath
            if (SdkVersionUtils.isQ()) {
                path = data.getAndroidQToPath();
            } else {
                // Below Android Q, the plain path is used when its file exists; an empty path or a
                // missing file falls back to the real path.
                path = data.getPath();
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (!file.exists()) {
                        path = data.getRealPath();
                    }
                } else {
                    path = data.getRealPath();
                }
            }
        }
        // An empty path sends nothing, and sendFile still checks that the file exists.
        if (!TextUtils.isEmpty(path)) {
            sendFile(path);
        }
    }

    /**
     * A cancelled selection needs no action, because nothing was queued for sending.
     */
    @Override
    public void onCancel() {

    }
}
