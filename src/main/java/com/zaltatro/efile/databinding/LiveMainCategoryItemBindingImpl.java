/*
 * Binds one category row, showing a one-based number label and the category title. The Category is
 * not observed, because the observed field count is 0 and onFieldChange returns false. Only
 * setOkListCategory or invalidateAll triggers rebinding, so later changes inside the same Category
 * object stay off screen until one of them runs again.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

public class LiveMainCategoryItemBindingImpl extends LiveMainCategoryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image, info and fav views get slots 3 to 5 only so that they are exposed as fields.
        // No expression binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program_img, 3);
        sViewsWithIds.put(R.id.program_info, 4);
        sViewsWithIds.put(R.id.program_fav, 5);
    }

    public LiveMainCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six slots are the parent layout at 0, the number text at 1, the name text at 2 and
        // the three id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveMainCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The casts follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.programName.setTag(null);
        this.programNum.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and the mask 0x3 includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 148 is the variable id for okListCategory. Any other id returns false.
        if (148 == variableId) {
            setOkListCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOkListCategory(Category OkListCategory) {
        // A plain reference store without registration, so no listener is attached to the
        // Category.
        this.mOkListCategory = OkListCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Category okListCategory = mOkListCategory;
        int okListCategoryGetIndexProgrammejavaTvProgramNumMboundView1StringPlusJava = 0;
        java.lang.String okListCategoryGetTitleJavaLangStringProgramNameProgramParent = null;
        java.lang.String stringValueOfOkListCategoryGetIndexCategory11PlusJavaTvProgramNum = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null category the index stays 0, so the label still reads "1." and the
                // title is null. Example: IndexCategory 0 gives "1.", and 9 gives "10.".
                if (okListCategory != null) {
                    // read okListCategory.title
                    okListCategoryGetTitleJavaLangStringProgramNameProgramParent = okListCategory.getTitle();
                    // read okListCategory.IndexCategory
                    okListCategoryGetIndexProgrammejavaTvProgramNumMboundView1StringPlusJava = okListCategory.getIndexCategory();
                }


                // read (okListCategory.IndexCategory + 1) + "."
                stringValueOfOkListCategoryGetIndexCategory11PlusJavaTvProgramNum = (okListCategoryGetIndexProgrammejavaTvProgramNumMboundView1StringPlusJava + 1) + ".";
        }
        // Name and number are written together whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.programName, okListCategoryGetTitleJavaLangStringProgramNameProgramParent);
            TextViewBindingAdapter.setText(this.programNum, stringValueOfOkListCategoryGetIndexCategory11PlusJavaTvProgramNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): okListCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
