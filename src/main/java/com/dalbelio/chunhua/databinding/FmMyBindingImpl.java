/*
 * Gives the "my" fragment layout one shared click listener that forwards to MyFm.onViewClicked,
 * and attaches it to fourteen views. The constructor fills a 20-slot array of views, passes
 * nineteen of them to the parent, keeps the root itself, clears the tags and invalidates. setFm
 * and invalidateAll mark bits in mDirtyFlags under a lock on this object, then request a rebind.
 * executeBindings copies and clears those bits, and then sets or clears the listener on every
 * clickable view.
 */
package com.dalbelio.chunhua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;

public class FmMyBindingImpl extends FmMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five views (title, headTitle, red, content, phone) are found by id at slots 15 to
        // 19. They are exactly the views that receive no click listener below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.head_title, 16);
        sViewsWithIds.put(R.id.red, 17);
        sViewsWithIds.put(R.id.content, 18);
        sViewsWithIds.put(R.id.phone, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFmOnViewClickedAndroidViewViewOnClickListener;

    public FmMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 20 because the highest slot used is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FmMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order must follow the parent constructor. For example, headImg comes from slot
        // 2 and message from slot 1, so moving a slot changes which field gets which view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.github.siyamed.shapeimageview.CircularImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // The fifteen tagged views, slots 0 to 14, have their tags cleared once mapBindings has
        // used them to find the views.
        this.appointmentOrders.setTag(null);
        this.archives.setTag(null);
        this.callPhone.setTag(null);
        this.deductionVoucher.setTag(null);
        this.experienceOrder.setTag(null);
        this.headImg.setTag(null);
        this.healthyRecord.setTag(null);
        this.incrementService.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberCenter.setTag(null);
        this.message.setTag(null);
        this.nikeName.setTag(null);
        this.presentation.setTag(null);
        this.quickService.setTag(null);
        this.setting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. Bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so a full invalidate reapplies every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so non-zero flags are the only sign of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is fm, and it is the only variable accepted. Any other id gives false, and a value
        // that is not a MyFm fails the cast.
        if (3 == variableId) {
            setFm((com.dalbelio.chunhua.ui.main.MyFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFm(@Nullable com.dalbelio.chunhua.ui.main.MyFm Fm) {
        // The field is written before the flag is set. Because of this order, a rebind that sees
        // the bit also sees the new fragment.
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 3 of this binding are notified first, and only then is the rebind
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a concurrent setFm
            // leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.chunhua.ui.main.MyFm fm = mFm;
        android.view.View.OnClickListener fmOnViewClickedAndroidViewViewOnClickListener = null;

        // The cached listener object is reused across rebinds, and only its target fragment
        // changes. If fm is null, setValue gives null, and every listener below is cleared.
        if (((dirtyFlags & 0x3L) != 0) && (fm != null)) {
            // read fm::onViewClicked(android.view.View)
            fmOnViewClickedAndroidViewViewOnClickListener = ((mFmOnViewClickedAndroidViewViewOnClickListener == null) ? (mFmOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFmOnViewClickedAndroidViewViewOnClickListener).setValue(fm);
        }
        // Each of the fourteen clickable views gets the same listener instance. onViewClicked
        // therefore has to tell the views apart from the View it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.appointmentOrders.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.archives.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.callPhone.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.deductionVoucher.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.experienceOrder.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.headImg.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.healthyRecord.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.incrementService.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.memberCenter.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.message.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.nikeName.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.presentation.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.quickService.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.setting.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.chunhua.ui.main.MyFm value;
        /**
         * Returning null for a null fragment gives the same effect as detaching the listener from
         * every view.
         */
        public OnClickListenerImpl setValue(com.dalbelio.chunhua.ui.main.MyFm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is reached only from views that were given this instance, and that happens only
            // after a non-null fragment was stored.
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fm
        flag 1 (0x2L): null
    flag mapping end*/
}
