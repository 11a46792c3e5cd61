/*
 * Holds what is to be shared to WeChat (a type code plus title, text, image and target URL) and
 * builds the SDK's WXMediaMessage from it. getMessageObject picks the media object by type and
 * attaches a thumbnail from bmpToByteArray. bmpToByteArray takes the set bitmap, else downloads
 * image_url, else falls back to the app logo, and encodes the result through bitmapBytes under a
 * 32 KB budget. Because bmpToByteArray may open a network stream, the share code calls
 * getMessageObject on a worker thread.
 */
package com.dalbelio.chunhua.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dalbelio.chunhua.R;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class WeChatContent {
    /**
     * Share type codes passed to the constructor and matched by getMessageObject; any other value
     * leaves the message without a media object.
     */
    public static final int text = 1;//文字分享
    public static final int image = 2;//图片分享
    public static final int web_path = 3;//网页分享
    public static final int music = 4;//音频
    public static final int video = 5;//视频
    /**
     * Upper bound in bytes (32768) for encoded image data; bitmapBytes lowers JPEG quality to try
     * to meet it.
     */
    private static final int maxSize = 32 * 1024;
    private Context context;
    private int shareType;
    private String title = "";
    private String content = "";
    private Bitmap bitmap = null;
    private String image_url = "";
    private String target_url = "";

    public WeChatContent(Context context, int shareType) {
        this.context = context;
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public WXMediaMessage getMessageObject() {
        WXMediaMessage msg = new WXMediaMessage();
        if (getShareType() == text) {
            WXTextObject textObject = new WXTextObject();
            if (!TextUtils.isEmpty(getContent()))
                textObject.text = getContent();
            msg.mediaObject = textObject;
        } else if (getShareType() == image) {
            WXImageObject imageObject = new WXImageObject();
            // For image shares the same image is encoded twice per call: once here as the image
            // data and again below as the thumbnail.
            byte[] bytes = bmpToByteArray();
            if (bytes != null)
                imageObject.imageData = bytes;
            msg.mediaObject = imageObject;
        } else if (getShareType() == web_path) {
            WXWebpageObject webObject = new WXWebpageObject();
            // An empty target URL falls back to a fixed default web address instead of leaving the
            // page URL unset.
            webObject.webpageUrl = TextUtils.isEmpty(getTarget_url()) ? "http://www.baidu.com" :
                    getTarget_url();
            msg.mediaObject = webObject;
        } else if (getShareType() == music) {
            WXMusicObject webObject = new WXMusicObject();
            if (!TextUtils.isEmpty(getTarget_url()))
                webObject.musicUrl = getTarget_url();
            msg.mediaObject = webObject;
        } else if (getShareType() == video) {
            WXVideoObject webObject = new WXVideoObject();
            if (!TextUtils.isEmpty(getTarget_url()))
                webObject.videoUrl = getTarget_url();
            msg.mediaObject = webObject;
        }
        msg.title = getTitle();
        msg.description = getContent();
        msg.messageExt = getContent();
        // Every share type gets a thumbnail; when nothing usable is set, the app logo is used.
        byte[] bytes = bmpToByteArray();
        if (bytes != null)
            msg.thumbData = bytes;
        return msg;
    }

    public byte[] bmpToByteArray() {
        Bitmap bitmap = getBitmap();
        try {
            String imagepath = getImage_url();
            // The bitmap field wins over image_url; the URL is fetched only when no bitmap was
            // set.
            if (bitmap == null && !TextUtils.isEmpty(imagepath)) {
                URL url = new URL(imagepath);
                try (InputStream inputStream = url.openStream()) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
            }
            if (bitmap == null || bitmap.getByteCount() <= 0)
                bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.app_logo, null);
            byte[] bytes = bitmapBytes(bitmap);
            // If the chosen image still encodes above maxSize after bitmapBytes, the logo is
            // encoded instead.
            if (bytes.length > maxSize) {
                bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.app_logo, null);
                return bitmapBytes(bitmap);
            }
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo, null);
        }
        return bitmapBytes(bitmap);
    }

    public byte[] bitmapBytes(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Starts from lossless PNG. While the output exceeds maxSize, it retries as JPEG at
        // quality 100, 90 and so on down to 10, then once at 1, and stops. That is at most eleven
        // JPEG passes, and the result can still exceed maxSize.
        int options = 100;
        // 逐步降低 JPEG 质量，直到不超过 maxSize
        while (output.toByteArray().length > maxSize && options > 0) {
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
            if (options == 1)
                options = -1;
            else {
                options -= 10;
                if (options <= 0)
                    options = 1;
            }
        }
        return output.toByteArray();
    }
}
