/*
 * Shows the agreement prompt, which can't be closed with back or by tapping outside. Declining
 * opens a HintDialog. Accepting closes the prompt, saves the app version code through VersionUtils
 * and calls the optional SureListener. The two agreement links open in the in-app web page. Clicks
 * arrive at onViewClicked through the dialog that initView binds into the layout.
 */
package com.dalbelio.chunhua.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.DialogAgreementBinding;
import com.dalbelio.chunhua.utils.VersionUtils;
import com.dalbelio.chunhua.utils.http.Api;

public class AgreementDialog extends BaseDialog<DialogAgreementBinding> {

    private SureListener listener;
    private HintDialog hintDialog;

    public AgreementDialog(@NonNull Context context, SureListener listener) {
        super(context);
        this.listener = listener;
        hintDialog = new HintDialog(context);
    }


    @Override
    public int LayoutRes() {
        return R.layout.dialog_agreement;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                ///不同意
                hintDialog.show();
                break;
            case R.id.sure:
                //同意
                dismiss();
                // The version code is saved before the listener runs; a null listener only skips
                // the callback.
                VersionUtils.putAppVersionCode(context);
                if (listener != null) {
                    listener.onSureCallBack();
                }
                break;
            case R.id.privacy_agreement:
                // Both texts open in the same web page: type=2 is used for the privacy link and
                // type=1 for the user agreement link.
                Api.ServiceUrl.openWebAct(context, "https://app.service.example/web/#/pages/agreement/agreement?type=2");
                break;
            case R.id.user_agreement:
                Api.ServiceUrl.openWebAct(context, "https://app.service.example/web/#/pages/agreement/agreement?type=1");
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // The layout's click handlers call onViewClicked on the bound dialog, so this binding must
        // be in place before any tap.
        bind.setDialog(this);
        ///不可取消
        setCancelable(false);
        //不可触摸外部区域
        setCanceledOnTouchOutside(false);

    }

    @Override
    public double proportion() {
        return 0.8;
    }

    @Override
    public int Gravity() {
        return Gravity.CENTER;
    }

    public interface SureListener {
        void onSureCallBack();
    }
}
