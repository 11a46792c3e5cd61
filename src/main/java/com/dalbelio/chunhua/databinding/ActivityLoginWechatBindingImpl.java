/*
 * Binds the login layout's clickable views to one object set through setAct, so that their clicks
 * reach that object's onViewClicked. setAct or invalidateAll records a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes those bits and clears them under the same lock. It
 * then builds or reuses a single listener and sets it on all five clickable views. mDirtyFlags is
 * shared state: every write to it and every read of it happens inside synchronized(this).
 */
package com.dalbelio.chunhua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelio.chunhua.R;

public class ActivityLoginWechatBindingImpl extends ActivityLoginWechatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are found by id and go into slots 6–9 of the bindings array. Slots 0–5 are
        // filled from the layout's binding tags, and the constructor casts both ranges by slot
        // number.
        sViewsWithIds.put(R.id.head_img, 6);
        sViewsWithIds.put(R.id.logo_head, 7);
        sViewsWithIds.put(R.id.login_line, 8);
        sViewsWithIds.put(R.id.xieyi_img, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private com.dalbelio.chunhua.databinding.ActivityLoginWechatBindingImpl.OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener;

    public ActivityLoginWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must exceed the highest slot used (9); a smaller count would leave
        // views unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the views found by tag have their tags cleared here, once mapping is done; views
        // found by id never carried one.
        this.mboundView0.setTag(null);
        this.phoneLogin.setTag(null);
        this.userXy.setTag(null);
        this.wechatLayout.setTag(null);
        this.xieyiLayout.setTag(null);
        this.ysXy.setTag(null);
        setRootTag(root);
        // This comes last because executeBindings reads the view fields, and those are only
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any older bits are dropped. 0x2 on its own
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (2 == variableId) {
            setAct((com.dalbelio.chunhua.ui.login.LoginWeChatAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.dalbelio.chunhua.ui.login.LoginWeChatAct Act) {
        this.mAct = Act;
        synchronized(this) {
            // The OR is done under the lock so the bit cannot be lost to a snapshot-and-clear
            // running at the same time in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so there
        // is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock. A setAct arriving after this point
            // sets bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.chunhua.ui.login.LoginWeChatAct act = mAct;
        android.view.View.OnClickListener actOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so this branch
        // runs; after setAct alone, 0x1 & 0x3 = 0x1 runs it too.
        if ((dirtyFlags & 0x3L) != 0) {
            // read act != null
            boolean actJavaLangObjectNull = false;
            actJavaLangObjectNull = (act) != (null);
            if (actJavaLangObjectNull) {
                // One listener instance is kept and reused; each rebind only changes which object
                // it forwards to.
                if (mActOnViewClickedAndroidViewViewOnClickListener == null) {
                    mActOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                actOnViewClickedAndroidViewViewOnClickListener = mActOnViewClickedAndroidViewViewOnClickListener.setValue(act);
            }
        }
        // When act is null the listener stays null, so this pass removes click handling from all
        // five views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.phoneLogin.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.userXy.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.wechatLayout.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.xieyiLayout.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.ysXy.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.chunhua.ui.login.LoginWeChatAct value;
        public OnClickListenerImpl setValue(com.dalbelio.chunhua.ui.login.LoginWeChatAct value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so the receiving object can tell which of the views
            // was pressed.
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Act
        flag 1 (0x2L): null
    flag mapping end*/
}
