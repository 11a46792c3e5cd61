/*
 * Binds the settings layout's clickable rows to the object passed to setAct, routing each click to
 * its onViewClicked. Calls to setAct or invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then consumes those bits under the lock, and either sets one shared
 * listener on five views or clears it from them when the object is null.
 */
package com.dalbelio.chunhua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelio.chunhua.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // upapk and name_tv are found by id and land in slots 6 and 7; every other view comes from
        // a binding tag in slots 0–5.
        sViewsWithIds.put(R.id.upapk, 6);
        sViewsWithIds.put(R.id.name_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.dalbelio.chunhua.databinding.ActivitySettingBindingImpl.OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 to 7, so it must rise if a view is added at a higher slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on views that were located by tag; the two views found by id are
        // left as they are.
        this.help.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyAgreement.setTag(null);
        this.serviceAgreement.setTag(null);
        this.updata.setTag(null);
        setRootTag(root);
        // The first full binding is requested after every view field is set, since executeBindings
        // dereferences them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole set of flags is overwritten with the invalidate bit. Because 0x2 falls
                // inside the 0x3 mask, the listeners are still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true whenever any bit remains, even for the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one handled here; a mismatched id yields false rather than an
        // exception.
        if (2 == variableId) {
            setAct((com.dalbelio.chunhua.ui.setting.SettingAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.dalbelio.chunhua.ui.setting.SettingAct Act) {
        this.mAct = Act;
        synchronized(this) {
            // The bit is set under the lock so executeBindings cannot clear it between its read
            // and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // This only schedules executeBindings; the views are not touched directly here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and zeroed atomically, so each change is applied by exactly one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.chunhua.ui.setting.SettingAct act = mAct;
        android.view.View.OnClickListener actOnViewClickedAndroidViewViewOnClickListener = null;

        // Either bit 0x1 (setAct) or 0x2 (invalidateAll) triggers the listener work; all other
        // bits are ignored.
        if ((dirtyFlags & 0x3L) != 0) {
            // read act != null
            boolean actJavaLangObjectNull = false;
            actJavaLangObjectNull = (act) != (null);
            if (actJavaLangObjectNull) {
                // The listener is created lazily on the first non-null object, then reused on
                // later rebinds.
                if (mActOnViewClickedAndroidViewViewOnClickListener == null) {
                    mActOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                actOnViewClickedAndroidViewViewOnClickListener = mActOnViewClickedAndroidViewViewOnClickListener.setValue(act);
            }
        }
        // A null act leaves the listener null, which detaches clicks from help, login, both
        // agreements and updata.
        if ((dirtyFlags & 0x3L) != 0) {
            this.help.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.login.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.privacyAgreement.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.serviceAgreement.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.updata.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.chunhua.ui.setting.SettingAct value;
        public OnClickListenerImpl setValue(com.dalbelio.chunhua.ui.setting.SettingAct value) {
            this.value = value;
            // A null result means no listener should be installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded so a single handler can branch on which row was
            // pressed.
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
