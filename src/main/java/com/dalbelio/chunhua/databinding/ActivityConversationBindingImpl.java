/*
 * Wires the activity_conversation layout into a binding. The constructor maps the view tree into a
 * four-slot array, passes the card, chat layout and progress views to the superclass, and
 * schedules a first pass. The only variable is act: setting it raises flag 0x1 and requests a
 * rebind. executeBindings writes nothing to any view, so the dirty flags only drive
 * hasPendingBindings and are cleared on each pass.
 */
package com.dalbelio.chunhua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelio.chunhua.R;

/**
 * Binding of activity_conversation: the chat layout, the record card and the loading view.
 */
public class ActivityConversationBindingImpl extends ActivityConversationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 come from these view ids and slot 0 is the root, which is why mapBindings
        // is asked for 4 slots.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.chat_layout, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings found on the root; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so after the constructor the flags are exactly 0x2
                // (the "null" flag in the mapping below) and the all-ones start value is gone.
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
        // 2 is the same id that setAct passes to notifyPropertyChanged for act. Any other id is
        // refused with false and nothing is stored.
        if (2 == variableId) {
            setAct((com.dalbelio.chunhua.ui.conversation.ConversationAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.dalbelio.chunhua.ui.conversation.ConversationAct Act) {
        this.mAct = Act;
        synchronized(this) {
            // The OR keeps an invalidate that is still pending: right after construction, 0x2 |
            // 0x1 gives 0x3 until the next executeBindings.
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
            // The flags are read and zeroed under the lock, so a setAct running at the same time
            // either lands before the read or leaves a fresh flag for the next pass.
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
