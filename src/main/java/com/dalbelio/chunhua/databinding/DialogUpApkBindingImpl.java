/*
 * Connects the views of dialog_up_apk to an UpApkDialog and keeps the click listeners of its two
 * tagged views in step with it. Views are found once in the constructor through mapBindings.
 * setDialog stores the dialog and sets a dirty bit, and executeBindings later reads and clears the
 * bits under the instance lock. It routes clicks through one reused OnClickListenerImpl. Bit 0x1
 * means the dialog changed and 0x2 means a full rebind, and either one resets both listeners.
 */
package com.dalbelio.chunhua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelio.chunhua.R;

/**
 * Binding of dialog_up_apk: the version text, the download progress and the two buttons. Clicks on its tagged views go to onViewClicked of the "dialog" variable.
 */
public class DialogUpApkBindingImpl extends DialogUpApkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.reason, 4);
        sViewsWithIds.put(R.id.progress_layout, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.progress_tv, 7);
        sViewsWithIds.put(R.id.btn_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mDialogOnViewClickedAndroidViewViewOnClickListener;

    public DialogUpApkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: one per view in sViewsWithIds, plus the root and the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogUpApkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags served only to place these views in bindings, so they are cleared once
        // that is done.
        this.next.setTag(null);
        this.updata.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings sets the
        // listeners even before a dialog is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the dialog variable; any other id returns false, so callers know it was not
        // taken.
        if (1 == variableId) {
            setDialog((com.dalbelio.chunhua.dialog.UpApkDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.dalbelio.chunhua.dialog.UpApkDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed: the constructor passes a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setDialog that runs during
            // this pass sets its bit again and asks for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dalbelio.chunhua.dialog.UpApkDialog dialog = mDialog;
        android.view.View.OnClickListener dialogOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: after the constructor the flags are 0x2, and setDialog makes them 0x3; either
        // way the masked test passes. With a null dialog the listener stays null, so both views
        // lose their click listener.
        if (((dirtyFlags & 0x3L) != 0) && (dialog != null)) {
            // read dialog::onViewClicked(android.view.View)
            dialogOnViewClickedAndroidViewViewOnClickListener = ((mDialogOnViewClickedAndroidViewViewOnClickListener == null) ? (mDialogOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnViewClickedAndroidViewViewOnClickListener).setValue(dialog);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.next.setOnClickListener(dialogOnViewClickedAndroidViewViewOnClickListener);
            this.updata.setOnClickListener(dialogOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.chunhua.dialog.UpApkDialog value;
        public OnClickListenerImpl setValue(com.dalbelio.chunhua.dialog.UpApkDialog value) {
            this.value = value;
            // Returning null for a null dialog lets a caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // When executeBindings attaches this listener, value is non-null, because it is set
            // only for a non-null dialog.
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
