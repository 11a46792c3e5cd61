/*
 * Runs a countdown on a verification-code button or text view, built on CountDownTimer, which the
 * caller starts with start(). Each tick makes the view unclickable and shows the remaining whole
 * seconds. When the count ends, the view gets its original label back and becomes clickable again.
 * Text color and background are applied only when a context was supplied, and views that are not
 * TextViews only have their clickability changed.
 */
package com.dalbelio.chunhua.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbelio.chunhua.R;

/**
 * 验证码按钮倒计时
 *
 */
public class CodeTimeTools extends CountDownTimer {

    /**
     * The running and finished states share the same background drawable, so between the two
     * states only the text color and the label change.
     */
    private static int textColorIng = R.color.gray9;
    private static int textColorend = R.color.white;
    private static int bgColorend = R.drawable.bg_5e_91_40;
    private static int bgColorIng = R.drawable.bg_5e_91_40;

    /**
     * May be null; the label still updates without it, but colors and backgrounds are then left
     * alone.
     */
    private Context context;

    private View mTextView;

    /**
     * millisInFuture and countDownInterval go straight to CountDownTimer; the view is held until
     * the timer finishes.
     */
    public CodeTimeTools(Context context,View textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView != null) {
            // Set again on every tick so the view stays untappable for the whole countdown and
            // cannot start a second request.
            mTextView.setClickable(false);
            // Integer division drops the remainder, so 59999 ms left shows as "59s再获取" and the
            // last tick can show "0s".
            String str = millisUntilFinished / 1000 + "s再获取";
            if (mTextView instanceof Button) {
                ((Button) mTextView).setText(str);
                if (null != context) {
                    ((Button) mTextView).setTextColor(context.getResources().getColor(textColorIng));
                    ((TextView) mTextView).setBackgroundResource(bgColorIng);
                }
            }else if (mTextView instanceof TextView){
                ((TextView) mTextView).setText(str);
                if (null != context) {
                    ((TextView) mTextView).setTextColor(context.getResources().getColor(textColorIng));
                    ((TextView) mTextView).setBackgroundResource(bgColorIng);
                }

            }
        }
    }

    @Override
    public void onFinish() {
        // A null view makes the finish step do nothing, so no state needs restoring.
        if (mTextView != null) {
            if (mTextView instanceof Button) {
                ((Button) mTextView).setText("获取验证码");
                if (null != context) {
                    ((Button) mTextView).setTextColor(context.getResources().getColor(textColorend));
                    ((TextView) mTextView).setBackgroundResource(bgColorend);
                }
            }else if (mTextView instanceof TextView){
                ((TextView) mTextView).setText("获取验证码");
                if (null != context) {
                    ((TextView) mTextView).setTextColor(context.getResources().getColor(textColorend));
                    ((TextView) mTextView).setBackgroundResource(bgColorend);
                }
            }
            // Clickability comes back only after the label and colors are reset, and it is
            // restored for any kind of view.
            mTextView.setClickable(true);
        }
    }
}
