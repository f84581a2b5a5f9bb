/*
 * Exposes the six views of one live category row as final fields and carries one nullable Category
 * variable that the row's expressions read. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the component overloads, which pass
 * R.layout.live_main_category_item to ViewDataBinding to inflate or bind. A subclass supplies
 * setOkListCategory and so decides how the variable is stored and applied to the views, while
 * getOkListCategory only reads the field back.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

/**
 * Base binding for live_main_category_item, one category row of the live list.
 */
public abstract class LiveMainCategoryItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it keeps pointing at the
   * view found when the binding was built.
   */
  @NonNull
  public final ImageView programFav;

  @NonNull
  public final ImageView programImg;

  @NonNull
  public final TextView programInfo;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView programNum;

  @NonNull
  public final LinearLayout programParent;

  /**
   * Read by getOkListCategory; nothing in this class assigns it, so it stays null until the
   * subclass setter stores a value.
   */
  @Nullable
  protected Category mOkListCategory;

  protected LiveMainCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView programFav,
      ImageView programImg,
      TextView programInfo,
      TextView programName,
      TextView programNum,
      LinearLayout programParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programFav = programFav;
    this.programImg = programImg;
    this.programInfo = programInfo;
    this.programName = programName;
    this.programNum = programNum;
    this.programParent = programParent;
  }

  /**
   * Abstract so the concrete binding decides how the value is stored and applied to the row's
   * views.
   */
  public abstract void setOkListCategory(@Nullable Category okListCategory);

  @Nullable
  public Category getOkListCategory() {
    return mOkListCategory;
  }

  @NonNull
  public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot travel with the layout id and keep their usual LayoutInflater meaning:
    // the row is added to root when true, and root only lends layout parameters when false.
    return ViewDataBinding.<LiveMainCategoryItemBinding>inflateInternal(inflater, R.layout.live_main_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveMainCategoryItemBinding>inflateInternal(inflater, R.layout.live_main_category_item, null, false, component);
  }

  public static LiveMainCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveMainCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for view was made for live_main_category_item.
    return (LiveMainCategoryItemBinding)bind(component, view, R.layout.live_main_category_item);
  }
}
