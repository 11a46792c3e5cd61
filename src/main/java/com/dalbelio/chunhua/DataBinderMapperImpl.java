/*
 * Maps layout resources to their view-binding classes for the Android data binding library. A
 * static SparseIntArray turns each R.layout id into a local index from 1 to 22, and getDataBinder
 * switches on that index, checks the root view's tag against the expected "layout/<name>_0"
 * string, then builds the matching binding. getLayoutId goes the other way, from a tag string to
 * an R.layout id through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup. collectDependencies hands the library one more mapper to consult for layouts not
 * listed here.
 */
package com.dalbelio.chunhua;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.databinding.ActivityConversationBindingImpl;
import com.dalbelio.chunhua.databinding.ActivityLoginPhoneBindingImpl;
import com.dalbelio.chunhua.databinding.ActivityLoginWechatBindingImpl;
import com.dalbelio.chunhua.databinding.ActivityMainBindingImpl;
import com.dalbelio.chunhua.databinding.ActivityPresenationDetailBindingImpl;
import com.dalbelio.chunhua.databinding.ActivitySettingBindingImpl;
import com.dalbelio.chunhua.databinding.ActivityTrtcvideoBindingImpl;
import com.dalbelio.chunhua.databinding.ActivityWebBindingImpl;
import com.dalbelio.chunhua.databinding.DialogAgreementBindingImpl;
import com.dalbelio.chunhua.databinding.DialogCheseImgWayBindingImpl;
import com.dalbelio.chunhua.databinding.DialogCheseVideoWayBindingImpl;
import com.dalbelio.chunhua.databinding.DialogHintBindingImpl;
import com.dalbelio.chunhua.databinding.DialogOutBindingImpl;
import com.dalbelio.chunhua.databinding.DialogUpApkBindingImpl;
import com.dalbelio.chunhua.databinding.FmGuanjiaBindingImpl;
import com.dalbelio.chunhua.databinding.FmHomeBindingImpl;
import com.dalbelio.chunhua.databinding.FmMyBindingImpl;
import com.dalbelio.chunhua.databinding.FmPerviewBindingImpl;
import com.dalbelio.chunhua.databinding.LayoutEvaluateBindingImpl;
import com.dalbelio.chunhua.databinding.LayoutMemberTimeBindingImpl;
import com.dalbelio.chunhua.databinding.LayoutPullBindingImpl;
import com.dalbelio.chunhua.databinding.LayoutViewpagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYCONVERSATION = 1;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 2;

  private static final int LAYOUT_ACTIVITYLOGINWECHAT = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPRESENATIONDETAIL = 5;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYTRTCVIDEO = 7;

  private static final int LAYOUT_ACTIVITYWEB = 8;

  private static final int LAYOUT_DIALOGAGREEMENT = 9;

  private static final int LAYOUT_DIALOGCHESEIMGWAY = 10;

  private static final int LAYOUT_DIALOGCHESEVIDEOWAY = 11;

  private static final int LAYOUT_DIALOGHINT = 12;

  private static final int LAYOUT_DIALOGOUT = 13;

  private static final int LAYOUT_DIALOGUPAPK = 14;

  private static final int LAYOUT_FMGUANJIA = 15;

  private static final int LAYOUT_FMHOME = 16;

  private static final int LAYOUT_FMMY = 17;

  private static final int LAYOUT_FMPERVIEW = 18;

  private static final int LAYOUT_LAYOUTEVALUATE = 19;

  private static final int LAYOUT_LAYOUTMEMBERTIME = 20;

  private static final int LAYOUT_LAYOUTPULL = 21;

  private static final int LAYOUT_LAYOUTVIEWPAGER = 22;

  /**
   * Sized for the 22 entries added in the static block; each R.layout id maps to exactly one local
   * index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout listed here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. If a layout is added here without a case, the switch finds nothing and
    // the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_wechat, LAYOUT_ACTIVITYLOGINWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_presenation_detail, LAYOUT_ACTIVITYPRESENATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trtcvideo, LAYOUT_ACTIVITYTRTCVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chese_img_way, LAYOUT_DIALOGCHESEIMGWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chese_video_way, LAYOUT_DIALOGCHESEVIDEOWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint, LAYOUT_DIALOGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_out, LAYOUT_DIALOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_up_apk, LAYOUT_DIALOGUPAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_guanjia, LAYOUT_FMGUANJIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_home, LAYOUT_FMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_my, LAYOUT_FMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_perview, LAYOUT_FMPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_evaluate, LAYOUT_LAYOUTEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_time, LAYOUT_LAYOUTMEMBERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pull, LAYOUT_LAYOUTPULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewpager, LAYOUT_LAYOUTVIEWPAGER);
  }

  /**
   * For a known layout, returns a new binding on the given root view. It throws RuntimeException
   * when the root has no tag and IllegalArgumentException when the tag is not the one expected.
   * For any other layoutId it returns null, so another mapper can handle it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fm_home looks up to 16 (LAYOUT_FMHOME), which selects the case expecting
    // the tag "layout/fm_home_0"; an id not in the table yields 0 and skips straight to the final
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so every known layout fails the same way when its
      // root carries no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONVERSATION: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // and reaches the throw below rather than causing a ClassCastException.
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          // Reached when the tag belongs to some other layout, for example "layout/fm_home_0"
          // arriving with activity_conversation's id; the message includes the received tag for
          // diagnosis.
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWECHAT: {
          if ("layout/activity_login_wechat_0".equals(tag)) {
            return new ActivityLoginWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESENATIONDETAIL: {
          if ("layout/activity_presenation_detail_0".equals(tag)) {
            return new ActivityPresenationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_presenation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // Every case has the same shape: one local index, one exact tag literal and one binding
        // constructor. A copied case needs all three changed together, or it builds the wrong
        // binding or rejects the right view.
        case  LAYOUT_ACTIVITYTRTCVIDEO: {
          if ("layout/activity_trtcvideo_0".equals(tag)) {
            return new ActivityTrtcvideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trtcvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHESEIMGWAY: {
          if ("layout/dialog_chese_img_way_0".equals(tag)) {
            return new DialogCheseImgWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chese_img_way is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHESEVIDEOWAY: {
          if ("layout/dialog_chese_video_way_0".equals(tag)) {
            return new DialogCheseVideoWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chese_video_way is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINT: {
          if ("layout/dialog_hint_0".equals(tag)) {
            return new DialogHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOUT: {
          if ("layout/dialog_out_0".equals(tag)) {
            return new DialogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_out is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPAPK: {
          if ("layout/dialog_up_apk_0".equals(tag)) {
            return new DialogUpApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_up_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_FMGUANJIA: {
          if ("layout/fm_guanjia_0".equals(tag)) {
            return new FmGuanjiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_guanjia is invalid. Received: " + tag);
        }
        case  LAYOUT_FMHOME: {
          if ("layout/fm_home_0".equals(tag)) {
            return new FmHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FMMY: {
          if ("layout/fm_my_0".equals(tag)) {
            return new FmMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FMPERVIEW: {
          if ("layout/fm_perview_0".equals(tag)) {
            return new FmPerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_perview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEVALUATE: {
          if ("layout/layout_evaluate_0".equals(tag)) {
            return new LayoutEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEMBERTIME: {
          if ("layout/layout_member_time_0".equals(tag)) {
            return new LayoutMemberTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPULL: {
          if ("layout/layout_pull_0".equals(tag)) {
            return new LayoutPullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pull is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWPAGER: {
          if ("layout/layout_viewpager_0".equals(tag)) {
            return new LayoutViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewpager is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0. Each index from 1 to 22 has a case, and every case
    // either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It returns null for a null or empty array.
   * For a known layout it still throws RuntimeException if the first view has no tag, but nothing
   * after that check builds a binding, so every other path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same index lookup as the single-view method; only views[0] is inspected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null tag returns 0. An unknown tag also returns 0, because HashMap.get gives null, which is
   * tested before unboxing; unboxing it directly would throw NullPointerException. Example:
   * "layout/fm_my_0" returns R.layout.fm_my.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable id, for example 2 gives "act". Ids outside 0 to 3
   * return null, since SparseArray.get is called without a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the base-adapters
   * mapper from androidx data binding, which the library then also searches.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested static class, its table is built by Java class initialization only when
   * convertBrIdToString first reads sKeys, not when the outer mapper loads. The capacity of 5 is
   * above the four entries it receives.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Ids are dense from 0 to 3, each with one name; changing a number here changes which name
      // convertBrIdToString reports for that id.
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "act");
      sKeys.put(3, "fm");
    }
  }

  /**
   * The reverse direction, from tag string to R.layout id, read only by getLayoutId. Its keys must
   * match the tag literals checked in getDataBinder for a tag to resolve to a layout that is then
   * accepted with that same tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Round trip example: "layout/activity_main_0" gives R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 4 (LAYOUT_ACTIVITYMAIN), whose case accepts that same
      // tag.
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_login_wechat_0", R.layout.activity_login_wechat);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_presenation_detail_0", R.layout.activity_presenation_detail);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_trtcvideo_0", R.layout.activity_trtcvideo);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_chese_img_way_0", R.layout.dialog_chese_img_way);
      sKeys.put("layout/dialog_chese_video_way_0", R.layout.dialog_chese_video_way);
      sKeys.put("layout/dialog_hint_0", R.layout.dialog_hint);
      sKeys.put("layout/dialog_out_0", R.layout.dialog_out);
      sKeys.put("layout/dialog_up_apk_0", R.layout.dialog_up_apk);
      sKeys.put("layout/fm_guanjia_0", R.layout.fm_guanjia);
      sKeys.put("layout/fm_home_0", R.layout.fm_home);
      sKeys.put("layout/fm_my_0", R.layout.fm_my);
      sKeys.put("layout/fm_perview_0", R.layout.fm_perview);
      sKeys.put("layout/layout_evaluate_0", R.layout.layout_evaluate);
      sKeys.put("layout/layout_member_time_0", R.layout.layout_member_time);
      sKeys.put("layout/layout_pull_0", R.layout.layout_pull);
      sKeys.put("layout/layout_viewpager_0", R.layout.layout_viewpager);
    }
  }
}
