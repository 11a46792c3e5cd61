/*
 * Concrete binding for activity_login_phone. It maps the layout's views into the parent's fields
 * and wires one shared click listener, which forwards to LoginPhoneAct.onViewClicked, onto
 * getCode, login, userXy, xieyiLayout and ysXy. setAct and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings reads and clears those bits under the object lock, then
 * reassigns the five listeners whenever either bit was set.
 */
package com.dalbelio.chunhua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have IDs but no bound expressions get slots 6 to 15. Slots 0 to 5 hold the
        // root and the five click-bound views, whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_img, 6);
        sViewsWithIds.put(R.id.logo_head, 7);
        sViewsWithIds.put(R.id.login_line, 8);
        sViewsWithIds.put(R.id.phone_layout, 9);
        sViewsWithIds.put(R.id.phone_edt, 10);
        sViewsWithIds.put(R.id.phone_line, 11);
        sViewsWithIds.put(R.id.code_edt, 12);
        sViewsWithIds.put(R.id.code_line, 13);
        sViewsWithIds.put(R.id.xieyi_img, 14);
        sViewsWithIds.put(R.id.hint, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener;

    public ActivityLoginPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count, covering indices 0 to 15 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.getCode.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userXy.setTag(null);
        this.xieyiLayout.setTag(null);
        this.ysXy.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings passes the 0x3 test even if setAct is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but the value is harmless: setAct later ORs in
                // 0x1, giving 0x3, and both bits fall under the same mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable ID for act; any other ID leaves the binding untouched and reports
        // false.
        if (2 == variableId) {
            setAct((com.dalbelio.chunhua.ui.login.LoginPhoneAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.dalbelio.chunhua.ui.login.LoginPhoneAct Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, the same ID that setVariable maps to act.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setAct arriving during this pass
        // sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener actOnViewClickedAndroidViewViewOnClickListener = null;
        com.dalbelio.chunhua.ui.login.LoginPhoneAct act = mAct;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so listeners
        // are wired on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null act the listener stays null, so the five setOnClickListener calls below
            // remove any earlier listener.
            if (act != null) {
                // read act::onViewClicked
                OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener = this.mActOnViewClickedAndroidViewViewOnClickListener;
                // One listener instance is reused across rebinds; setValue points it at the
                // current act.
                if (mActOnViewClickedAndroidViewViewOnClickListener == null) {
                    mActOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mActOnViewClickedAndroidViewViewOnClickListener = mActOnViewClickedAndroidViewViewOnClickListener;
                }
                actOnViewClickedAndroidViewViewOnClickListener = mActOnViewClickedAndroidViewViewOnClickListener.setValue(act);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.getCode.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.login.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.userXy.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.xieyiLayout.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.ysXy.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.chunhua.ui.login.LoginPhoneAct value;
        public OnClickListenerImpl setValue(com.dalbelio.chunhua.ui.login.LoginPhoneAct value) {
            this.value = value;
            // Returns null for a null act, so views are never handed a listener whose target is
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is attached only after setValue
            // returned this for a non-null act.
            value.onViewClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
