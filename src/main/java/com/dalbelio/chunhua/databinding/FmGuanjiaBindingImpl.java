/*
 * Binds the fm_guanjia layout's buy, call and quick-service views to the object passed to setFm,
 * forwarding their clicks to its onViewClicked. setFm and invalidateAll mark bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings takes and clears those bits, then
 * installs or removes one shared listener. Views found by id are only exposed through fields and
 * never receive a listener.
 */
package com.dalbelio.chunhua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelio.chunhua.R;

public class FmGuanjiaBindingImpl extends FmGuanjiaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 4–13, ten views in all. Slots 0–3 come from binding tags: the root,
        // buyCard, quickService and callService.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.vip_view, 5);
        sViewsWithIds.put(R.id.icon_not_vip_view, 6);
        sViewsWithIds.put(R.id.icon_vip_l_cardView, 7);
        sViewsWithIds.put(R.id.head_img, 8);
        sViewsWithIds.put(R.id.nikeName, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.content_fw_layout, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.content_not_fw_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private com.dalbelio.chunhua.databinding.FmGuanjiaBindingImpl.OnClickListenerImpl mFmOnViewClickedAndroidViewViewOnClickListener;

    public FmGuanjiaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 entries cover slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FmGuanjiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here decide which located view each field receives, so they must stay in
        // step with the slots registered above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.github.siyamed.shapeimageview.CircularImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (www.linwg.org.lib.LCardView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (www.linwg.org.lib.LCardView) bindings[5]
            );
        // Only the tagged views have their tags cleared; the id-found views such as title and
        // content keep theirs.
        this.buyCard.setTag(null);
        this.callService.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quickService.setTag(null);
        setRootTag(root);
        // This is called after all fields are assigned, because the rebind reads buyCard,
        // callService and quickService.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites every bit with 0x2, which is enough to make the next
                // executeBindings reapply the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check counts any leftover bit, starting from the all-ones value the field is
            // created with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding answers only to variable id 3; for any other id it reports false.
        if (3 == variableId) {
            setFm((com.dalbelio.chunhua.ui.main.GuanJiaFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFm(@Nullable com.dalbelio.chunhua.ui.main.GuanJiaFm Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // The bit is ORed in while holding the lock, so it survives a concurrent snapshot in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is reported to observers before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed a local field count of 0, so no field changes are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under one lock means a setFm that arrives later marks the next
            // pass instead of this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.chunhua.ui.main.GuanJiaFm fm = mFm;
        android.view.View.OnClickListener fmOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: an invalidateAll followed by setFm leaves 0x2 | 0x1 = 0x3; that is nonzero
        // after masking, so one pass handles both.
        if ((dirtyFlags & 0x3L) != 0) {
            // read fm != null
            boolean fmJavaLangObjectNull = false;
            fmJavaLangObjectNull = (fm) != (null);
            if (fmJavaLangObjectNull) {
                // The listener object is made once and then retargeted on each rebind rather than
                // replaced.
                if (mFmOnViewClickedAndroidViewViewOnClickListener == null) {
                    mFmOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                fmOnViewClickedAndroidViewViewOnClickListener = mFmOnViewClickedAndroidViewViewOnClickListener.setValue(fm);
            }
        }
        // A null fm keeps the listener null, so this detaches clicks from all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buyCard.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.callService.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.quickService.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.chunhua.ui.main.GuanJiaFm value;
        public OnClickListenerImpl setValue(com.dalbelio.chunhua.ui.main.GuanJiaFm value) {
            this.value = value;
            // Null comes back for a null target, so callers install no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passing the view lets one handler tell buyCard, callService and quickService apart.
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fm
        flag 1 (0x2L): null
    flag mapping end*/
}
