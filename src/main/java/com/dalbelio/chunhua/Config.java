/*
 * Holds app-wide constants: string keys whose values are their own names, a local save directory
 * under external storage, and integer codes for video-call and messaging events.
 */
package com.dalbelio.chunhua;

import android.os.Environment;

public class Config {

    /**
     * Every string key here has its own name as its value, so a changed literal no longer matches
     * anything already stored or passed under the old value, even if the constant keeps its name.
     */
    public static final String URL="URL";
    public static final String TOKEN="TOKEN";
    public static final String ADDRESS="ADDRESS";
    public static final String DOR_ID="DOR_ID";
    public static final String TIME="TIME";
    public static final String DATA_LIST="DATA_LIST";
    public static final String DATA="DATA";
    public static final String  Authorization= "Authorization";
    public static final String PHONE ="PHONE";

    public static final String NEMSSAGE ="NEMSSAGE";
    public static final String CODE ="CODE";


    /*
    * 本地保存路径
    * */
    public static final String  saveDir= Environment.getExternalStorageDirectory()+"/chunhua";
    public static final String NEED_ARCHIVES = "NEED_ARCHIVES";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_AVATAR = "USER_AVATAR";
    public static final String USER_ID = "USER_ID";
    public static final String USER_INFO = "USER_INFO";

    //视频咨询 用户事件
    public static final int VIDEOCALL_REQUESTING = 0;
    /**
     * The video-call codes run 0 to 7 and continue with NEWMESSAGE at 8 and IM_LOGINING at 9, so
     * all ten int codes are distinct and can share one switch; a new code needs a value outside 0
     * to 9 to stay unambiguous.
     */
    public static final int VIDEOCALL_USER_CANCEL = 1;
    public static final int VIDEOCALL_USER_REJECT = 2;
    public static final int VIDEOCALL_USER_NO_RESP = 3;
    public static final int VIDEOCALL_USER_CONNECTING = 4;
    public static final int VIDEOCALL_USER_HANGUP = 5;
    public static final int VIDEOCALL_USER_ONCALLING = 6;
    public static final int VIDEOCALL_YUEBUZU = 7;//余额不足

    public static final int NEWMESSAGE = 8;
    public static final String ISyuyin = "ISyuyin";
    public static final int IM_LOGINING = 9;


    public static final String KEY_ROOM_ID="KEY_ROOM_ID";

    public static final String KEY_USER_ID="KEY_USER_ID";
    public static final String KEY_USER_SIG="KEY_USER_SIG";
}
