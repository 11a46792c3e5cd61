/*
 * Connects activity_trtcvideo to its binding. mapBindings fills an eight-slot array from the
 * tagged views and the id map. The constructor passes the views up in the superclass's order and
 * schedules a first pass. Each pass that sees act changed or a full invalidate points one shared
 * click listener at act, or at nothing when act is null, and sets it on accept, hangUp and reject.
 * Every click then calls act.onViewClicked with the clicked view.
 */
package com.dalbelio.chunhua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelio.chunhua.R;

/**
 * Binding of activity_trtcvideo: the video views, the peer, the call state and the call buttons. Clicks on its tagged views go to onViewClicked of the "act" variable.
 */
public class ActivityTrtcvideoBindingImpl extends ActivityTrtcvideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 7 come from ids. Slots 1 to 3 are the tagged hangUp, reject and accept views
        // that get click listeners, and slot 0 is the root, which makes 8 slots.
        sViewsWithIds.put(R.id.video_layout, 4);
        sViewsWithIds.put(R.id.head_img, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.time, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener;

    public ActivityTrtcvideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTrtcvideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: accept 3, hangUp 1, headImg 5, name 6, reject 2, time 7, videoLayout 4,
        // matching the superclass's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.dalbelio.chunhua.ui.trtc.TRTCVideoLayoutManager) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three click targets were found by their tags rather than by id, so their tags are
        // cleared as well as the root's.
        this.accept.setTag(null);
        this.hangUp.setTag(null);
        this.reject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the full-invalidate bit. It is set alone here, so the first pass
                // sees it even if act was never set.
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
        // 2 is the id setAct passes to notifyPropertyChanged; any other id is refused with false.
        if (2 == variableId) {
            setAct((com.dalbelio.chunhua.ui.trtc.TRTCVideoAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.dalbelio.chunhua.ui.trtc.TRTCVideoAct Act) {
        this.mAct = Act;
        synchronized(this) {
            // ORing keeps a pending 0x2, so a setAct right after construction gives 0x3.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setAct that arrives during this
            // pass raises a flag for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dalbelio.chunhua.ui.trtc.TRTCVideoAct act = mAct;
        android.view.View.OnClickListener actOnViewClickedAndroidViewViewOnClickListener = null;

        // The mask 0x3 matches either a new act (0x1) or a full invalidate (0x2). The listener
        // object is created once and reused; setValue points it at the current act and returns it.
        // When act is null this branch is skipped and the listener stays null.
        if (((dirtyFlags & 0x3L) != 0) && (act != null)) {
            // read act::onViewClicked(android.view.View)
            actOnViewClickedAndroidViewViewOnClickListener = ((mActOnViewClickedAndroidViewViewOnClickListener == null) ? (mActOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActOnViewClickedAndroidViewViewOnClickListener).setValue(act);
        }
        // This also runs when act is null. For example, flags 0x1 with act null set a null
        // listener on all three views, so they stop calling the previous act.
        if ((dirtyFlags & 0x3L) != 0) {
            this.accept.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.hangUp.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.reject.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the act that clicks are sent to; setValue replaces it on each pass that rebinds.
         */
        private com.dalbelio.chunhua.ui.trtc.TRTCVideoAct value;
        public OnClickListenerImpl setValue(com.dalbelio.chunhua.ui.trtc.TRTCVideoAct value) {
            this.value = value;
            // Returning null for a null value gives the caller nothing to attach, so a null act
            // leaves the views without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // One instance serves all three buttons, so arg0 tells onViewClicked which one was
            // pressed. value is not null while this listener is attached from executeBindings,
            // because it is only handed out for a non-null act.
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
