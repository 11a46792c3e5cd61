/*
 * Checks the report viewer, the picture pager and the builder of WeChat share messages. report()
 * starts MainActivity, lets PresenationDetailAct.openAct build the launch intent and creates the
 * report activity from that intent, so each test goes through the same extras the app itself sets.
 * Native graphics mode gives bitmaps real pixels and real compressed bytes, which the thumbnail
 * size check needs.
 */
package com.dalbelio.chunhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.dalbelio.chunhua.ui.main.MainActivity;
import com.dalbelio.chunhua.ui.presentation.PresenationDetailAct;
import com.dalbelio.chunhua.ui.preview.PreviewAct;
import com.dalbelio.chunhua.wxapi.WeChatContent;
import com.dalbelio.chunhua.wxapi.WeChatShareUtils;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * The report, the image preview and WeChat sharing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest extends AppTest {

    private PresenationDetailAct report(String url) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PresenationDetailAct.openAct(main, url);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PresenationDetailAct.class, intent).setup().get();
    }

    @Test
    public void theReportIsDownloadedOnceAndShown() {
        PresenationDetailAct first = report(backend.getUrl() + "/files/report.pdf");
        // Waits for the download to finish before it trusts the page count.
        waitUntil(() -> first.bind.pdf.getPageCount() == 2);
        File[] saved = app.getFilesDir().listFiles((dir, name) -> name.endsWith("report.pdf"));
        assertEquals(1, saved.length);
        // Sets the saved copy's timestamp back to 1000 ms, so any rewrite of the file would change
        // it.
        assertTrue(saved[0].setLastModified(1000));

        PresenationDetailAct again = report(backend.getUrl() + "/files/report.pdf");
        // The second open shows two pages without any wait, because it reads the saved copy.
        assertEquals("the saved copy is shown", 2, again.bind.pdf.getPageCount());
        settle();
        assertEquals("and not downloaded again", 1000, saved[0].lastModified());

        // A different URL that ends in the same file name must not reuse the saved copy; this URL
        // is not served, so no pages appear.
        PresenationDetailAct other = report(backend.getUrl() + "/files/gone/report.pdf");
        settle();
        assertEquals("another report of the same file name is not the saved one", 0, other.bind.pdf.getPageCount());
    }

    @Test
    public void thePreviewOpensAtTheGivenPicture() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens at index 1 of three pictures, so the pager shows the second one and the counter
        // reads index plus one over the count, "2/3".
        PreviewAct.openAct(main, new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")), 1);
        PreviewAct preview = Robolectric.buildActivity(PreviewAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(3, preview.bind.viewPager.getAdapter().getCount());
        assertEquals(1, preview.bind.viewPager.getCurrentItem());
        assertTrue(texts(preview.bind.viewPager).contains("2/3"));
    }

    @Test
    public void shareMessagesOfEachKind() throws Exception {
        Class<?>[] kinds = {WXTextObject.class, WXImageObject.class, WXWebpageObject.class, WXMusicObject.class, WXVideoObject.class};
        // Random opaque noise at 600x600 compresses badly, so the 32 KiB thumbnail limit checked
        // below is actually tested. The seed of 1 makes the pixels the same on every run.
        Bitmap photo = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 600; y++) {
                photo.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        // type - 1 indexes kinds, so the loop assumes text is 1 and the five constants from text
        // to video are consecutive.
        for (int type = WeChatContent.text; type <= WeChatContent.video; type++) {
            WeChatContent content = new WeChatContent(app, type);
            content.setTitle("春华健康");
            content.setContent("您的私人医生");
            content.setTarget_url("https://app.clinic.example/web/");
            content.setBitmap(photo);
            WXMediaMessage message = content.getMessageObject();
            assertEquals(kinds[type - 1], message.mediaObject.getClass());
            assertEquals("春华健康", message.title);
            assertTrue(message.thumbData.length > 0 && message.thumbData.length <= 32 * 1024);
        }
        // A web_path message built without a target URL is expected to point at a fixed page.
        WeChatContent web = new WeChatContent(app, WeChatContent.web_path);
        assertEquals("http://www.baidu.com", ((WXWebpageObject) web.getMessageObject().mediaObject).webpageUrl);

        WeChatShareUtils.init(app);
        WeChatContent text = new WeChatContent(app, WeChatContent.text);
        text.setContent("您的私人医生");
        WeChatShareUtils.share(text, WeChatShareUtils.FRIENDS);
        // The text share has nothing to assert; the sleep and the idle let any posted work run,
        // and fail, inside this test.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
