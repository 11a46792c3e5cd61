/*
 * Gives the home fragment layout one shared click listener that forwards to HomeFm.onViewClicked,
 * and attaches it to seven of its views. The constructor collects the layout's views into a
 * 21-slot array, passes them to the parent, clears the tags on the bound views and calls
 * invalidateAll. setFm and invalidateAll set bits in mDirtyFlags under a lock on this object, and
 * each call asks for a rebind. executeBindings takes a copy of the flags, clears them, and sets
 * the listener on every clickable view, or sets no listener while fm is null.
 */
package com.dalbelio.chunhua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;

public class FmHomeBindingImpl extends FmHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without tags are looked up by id and stored at slots 8 to 20 of the bindings
        // array. Slots 0 to 7 are not in this table, and mapBindings fills them from the views'
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title_img, 8);
        sViewsWithIds.put(R.id.wechat_, 9);
        sViewsWithIds.put(R.id.wechat_title, 10);
        sViewsWithIds.put(R.id.one_to_one_bg, 11);
        sViewsWithIds.put(R.id.service_tv, 12);
        sViewsWithIds.put(R.id.service_layout, 13);
        sViewsWithIds.put(R.id.name_not_layout, 14);
        sViewsWithIds.put(R.id.name_layout, 15);
        sViewsWithIds.put(R.id.head_img, 16);
        sViewsWithIds.put(R.id.red, 17);
        sViewsWithIds.put(R.id.name_tv, 18);
        sViewsWithIds.put(R.id.tj_head_img, 19);
        sViewsWithIds.put(R.id.chart, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFmOnViewClickedAndroidViewViewOnClickListener;

    public FmHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the array length, so it must stay one above the highest slot used (20 for the
        // chart).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FmHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here has to match the parent constructor's parameter order exactly; for
        // example the LineChart comes from slot 20 and homeTitleImgBottom from slot 1. A swapped
        // index either fails the cast or puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[20]
            , (com.github.siyamed.shapeimageview.CircularImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (www.linwg.org.lib.LCardView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            );
        // The tags on the eight tagged views (slots 0 to 7) have served their purpose in
        // mapBindings, so they are cleared here. This leaves View.getTag free for other code.
        this.appointment.setTag(null);
        this.homeTitleImgBottom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.order.setTag(null);
        this.priveDoctor.setTag(null);
        this.tjTc.setTag(null);
        this.wechatLayout.setTag(null);
        this.yyTj.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it drops a pending 0x1 bit. executeBindings
                // tests the mask 0x3, so the listeners are still reapplied either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is tracked only through the dirty flags, because this layout has no
            // included child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only id this binding accepts, and it stands for fm. Any other id
        // returns false so that the caller knows the value was not taken. A value of the wrong
        // type fails the cast.
        if (3 == variableId) {
            setFm((com.dalbelio.chunhua.ui.main.HomeFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFm(@Nullable com.dalbelio.chunhua.ui.main.HomeFm Fm) {
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 3 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed through fields, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setFm that runs during the rest
            // of this method sets a fresh bit, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.chunhua.ui.main.HomeFm fm = mFm;
        android.view.View.OnClickListener fmOnViewClickedAndroidViewViewOnClickListener = null;

        // A single OnClickListenerImpl is created on first use and then reused. setValue returns
        // null for a null fm, so right after construction (flags 0x2, fm null) all seven views get
        // a null listener.
        if (((dirtyFlags & 0x3L) != 0) && (fm != null)) {
            // read fm::onViewClicked(android.view.View)
            fmOnViewClickedAndroidViewViewOnClickListener = ((mFmOnViewClickedAndroidViewViewOnClickListener == null) ? (mFmOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFmOnViewClickedAndroidViewViewOnClickListener).setValue(fm);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.appointment.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.homeTitleImgBottom.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.order.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.priveDoctor.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.tjTc.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.wechatLayout.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.yyTj.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.chunhua.ui.main.HomeFm value;
        /**
         * The return value is null when value is null, which lets the caller clear the views'
         * listeners with the same expression it uses to set them.
         */
        public OnClickListenerImpl setValue(com.dalbelio.chunhua.ui.main.HomeFm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This runs only from views that were given this listener, and that happens only after
            // setValue received a non-null fragment.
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
