/*
 * Opens a single-image gallery picker from an activity and then pulls a usable file path out of
 * the result. openSelect must run first. The picker's result arrives in the activity's
 * onActivityResult under request code 1, and getLocalMediaPath reads that Intent.
 */
package com.dalbelio.chunhua.utils.picture;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class PictureSelectorUtils {

    /**
     * The picker shows images only and needs exactly one selection, since the minimum and maximum
     * are both 1. It shows a camera button and does not compress. isSingleDirectReturn closes the
     * picker as soon as one image is tapped.
     */
    public static void openSelect(Activity activity) {
        /**
         * 图片选择
         * **/
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                // 设置是否使用 WeChat 样式
                .isWeChatStyle(false)
                .isUseCustomCamera(false)// 是否使用自定义相机
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .compress(false)
                .isOriginalImageControl(true)//启用原图功能
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .isGif(false)
                .forResult(1);
    }

    public static String getLocalMediaPath(Intent data) {
        // Only the first selected item is used; an empty list falls through to return null.
        List<LocalMedia> localList = PictureSelector.obtainMultipleResult(data);
        if (localList.size() > 0) {
            LocalMedia localmedia = localList.get(0);
            if (localmedia == null) return null;
            // Logs each path variant the picker may fill, so a device's output shows which ones
            // are set.
            Log.e("==``", "是否压缩:" + localmedia.isCompressed());
            Log.e("==``", "压缩:" + localmedia.getCompressPath());
            Log.e("==``", "原图:" + localmedia.getPath());
            Log.e("==``", "是否裁剪:" + localmedia.isCut());
            Log.e("==``", "裁剪:" + localmedia.getCutPath());
            Log.e("==``", "是否开启原图:" + localmedia.isOriginal());
            Log.e("==``", "原图路径:" + localmedia.getOriginalPath());
            Log.e("==``", "Android Q 特有Path:" + localmedia.getAndroidQToPath());
            Log.e("==``", "宽高: " + localmedia.getWidth() + "x" + localmedia.getHeight());
            Log.e("==``", "Size: " + localmedia.getSize());
            // The method returns only the real path, and only when it is non-empty and the file
            // exists on disk. Compressed, cut, original and Android Q paths are logged but never
            // returned.
            if (!TextUtils.isEmpty(localmedia.getRealPath())) {
                String nowpath = localmedia.getRealPath();
                File file = new File(nowpath);
                if (file.exists()) {
                    return nowpath;
                }
            }
        }
        return null;
    }


}
