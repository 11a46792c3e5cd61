/*
 * Connects the evaluate text view in the layout to ConversationAct.onViewClicked through a single
 * reusable listener. The constructor fills a 2-slot array of views and hands both to the parent,
 * then clears their tags and invalidates. setAct and invalidateAll set bits in mDirtyFlags under a
 * lock on this object. executeBindings copies and clears those bits, then sets the listener, or
 * sets none while act is null.
 */
package com.dalbelio.chunhua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutEvaluateBindingImpl extends LayoutEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because both views are found through tags: the root evaluateLayout
        // at slot 0 and evaluate at slot 1.
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener;

    public LayoutEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 2, matching slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.evaluate.setTag(null);
        this.evaluateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. Bit 0x2 still passes the 0x3 test, so
                // the listener is reapplied.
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
        // This binding's variable id is 2, not the 3 used by the fragment bindings. Passing a
        // different id returns false, and passing a non-ConversationAct value fails the cast.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified, and then the rebind is requested.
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
            mDirtyFlags = 0;
        }
        com.dalbelio.chunhua.ui.conversation.ConversationAct act = mAct;
        android.view.View.OnClickListener actOnViewClickedAndroidViewViewOnClickListener = null;

        // The listener is created once and then reused. setValue gives null when act is null,
        // which clears the listener on evaluate.
        if (((dirtyFlags & 0x3L) != 0) && (act != null)) {
            // read act::onViewClicked(android.view.View)
            actOnViewClickedAndroidViewViewOnClickListener = ((mActOnViewClickedAndroidViewViewOnClickListener == null) ? (mActOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActOnViewClickedAndroidViewViewOnClickListener).setValue(act);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only evaluate gets a listener. The enclosing evaluateLayout does not.
            this.evaluate.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.chunhua.ui.conversation.ConversationAct value;
        public OnClickListenerImpl setValue(com.dalbelio.chunhua.ui.conversation.ConversationAct value) {
            this.value = value;
            // A null activity produces a null result, which executeBindings uses to detach the
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This can only run after setValue returned this instance, which requires a non-null
            // activity.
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
