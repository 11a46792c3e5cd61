/*
 * Covers SettingAct's version row and login button, the update dialog from the offer to the
 * install intent, the forced-update variant, and DownUtils' file download with its progress and
 * error callbacks. installedVersion sets the version name that the update check compares.
 * binding() reads the dialog's view binding by reflection because that binding is a field of
 * UpApkDialog's superclass.
 */
package com.dalbelio.chunhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalbelio.chunhua.databinding.DialogUpApkBinding;
import com.dalbelio.chunhua.dialog.UpApkDialog;
import com.dalbelio.chunhua.ui.WebAct;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.ui.setting.SettingAct;
import com.dalbelio.chunhua.utils.DownUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings, the app update and file downloads.
 */
public class SettingsUpdateTest extends AppTest {

    private void installedVersion(String name) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    private static DialogUpApkBinding binding(UpApkDialog dialog) throws Exception {
        // getDeclaredField only sees fields declared on that exact class, hence getSuperclass().
        // If the field is renamed or moved, the lookup throws NoSuchFieldException.
        Field bind = dialog.getClass().getSuperclass().getDeclaredField("bind");
        bind.setAccessible(true);
        return (DialogUpApkBinding) bind.get(dialog);
    }

    @Test
    public void settingsOffersTheNewerVersionAndTheUpdateDownloadsIt() throws Exception {
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        // With the build's own version name, the row reads v1.0.0 and the button offers login.
        assertEquals("版本v1.0.0", settings.bind.nameTv.getText().toString());
        assertEquals("登录", settings.bind.login.getText().toString());
        // The update button appears only after the version check answers, hence the wait.
        waitUntil(() -> settings.bind.updata.getVisibility() == View.VISIBLE);

        settings.bind.updata.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpApkDialog);
        UpApkDialog dialog = (UpApkDialog) ShadowDialog.getLatestDialog();
        DialogUpApkBinding bind = binding(dialog);
        // The dialog puts version, size and date on three lines; the size is shown as 6M.
        assertEquals("版本号：V1.1.0\n包大小：6M\n更新时间：2026-12-01", bind.content.getText().toString());
        assertEquals("1、新增视频问诊\n2、修复已知问题", bind.reason.getText().toString());
        // A non-forced offer keeps the next button visible, so the user can put it off.
        assertEquals(View.VISIBLE, bind.next.getVisibility());

        bind.updata.performClick();
        // The install intent is started from the application context, so it is read from the app's
        // shadow and not from the activity's.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("100%", bind.progressTv.getText().toString());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content URI from the app's file provider, not as a file
        // path.
        assertEquals("content", install.getData().getScheme());
        assertEquals(app.getPackageName() + ".fileProvider", install.getData().getAuthority());

        settings.bind.help.performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("URL").endsWith("helpList/helpList"));
        settings.bind.login.performClick();
        assertEquals(LoginWeChatAct.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noUpdateWhenTheInstalledVersionIsTheNewest() {
        // An installed name equal to the offered version hides the button.
        installedVersion("1.1.0");
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        settle();
        assertEquals(View.GONE, settings.bind.updata.getVisibility());
        // Calling getApk with true must end in a no-update toast and no dialog.
        UpApkDialog.getApk(settings, true);
        waitUntil(() -> "暂无更新".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpApkDialog);
    }

    @Test
    public void aForcedUpdateCannotBePutOff() throws Exception {
        // Any activity can host the dialog; WebAct is built here with a blank page.
        WebAct web = Robolectric.buildActivity(WebAct.class, new Intent().putExtra("URL", "about:blank")).setup().get();
        UpApkDialog dialog = new UpApkDialog(web);
        // The fourth argument, true, marks the update as forced: the next button is hidden and the
        // dialog cannot be cancelled.
        dialog.show("2.0.0", "2026-12-10", backend.getUrl() + "/files/report.pdf", true, Arrays.asList("安全更新", "其它"));
        waitUntil(dialog::isShowing);
        DialogUpApkBinding bind = binding(dialog);
        assertEquals(View.GONE, bind.next.getVisibility());
        assertEquals("1、安全更新\n2、其它", bind.reason.getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void downloadSavesTheFileWithRisingProgress() {
        List<Integer> progress = new ArrayList<>();
        // A one-element array lets the anonymous listener hand the file back, because locals
        // captured by it must be effectively final.
        File[] saved = new File[1];
        File dir = new File(app.getCacheDir(), "down");
        DownUtils.downloadApk(new DownUtils.DownListener() {
            @Override
            public void onSuc(File file) {
                saved[0] = file;
            }

            @Override
            public void inProgress(int i) {
                progress.add(i);
            }

            @Override
            public void onError() {
                progress.add(-1);
            }
        }, backend.getUrl() + "/files/chunhua-1.1.0.apk", dir.getPath());
        waitUntil(() -> saved[0] != null);
        // The file keeps the last segment of the URL as its name and is placed in the given
        // folder.
        assertEquals(new File(dir, "chunhua-1.1.0.apk"), saved[0]);
        assertEquals(6391456, saved[0].length());
        // Progress must end at 100 and never go down; a -1 added by onError would break both
        // checks.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) >= progress.get(i - 1));
        }
    }

    @Test
    public void aMissingFileReportsAnError() {
        boolean[] failed = new boolean[1];
        DownUtils.downloadApk(new DownUtils.DownListener() {
            @Override
            public void onSuc(File file) {
            }

            @Override
            public void inProgress(int i) {
            }

            @Override
            public void onError() {
                failed[0] = true;
            }
        }, backend.getUrl() + "/files/missing.apk", app.getCacheDir().getPath());
        // A missing file must reach onError; if the failure were lost, this wait would time out.
        waitUntil(() -> failed[0]);
    }
}
