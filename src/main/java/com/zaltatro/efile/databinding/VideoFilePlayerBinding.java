/*
 * Inflates or attaches the video_file_player layout and returns it as a VideoFilePlayerBinding.
 * Every public overload ends in inflateInternal or the base bind with R.layout.video_file_player.
 * The overloads that take no component fill it in from DataBindingUtil.getDefaultComponent(),
 * which stays null unless the app installs one.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Base binding for video_file_player. The layout has no variables and the binding holds the root
 * alone; Video_File_Player_Activity looks its views up by id.
 */
public abstract class VideoFilePlayerBinding extends ViewDataBinding {
  /**
   * Subclasses pass the local field count; the layout's implementation class passes 0 because it
   * observes nothing.
   */
  protected VideoFilePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params for the layout's own root view.
   */
  @NonNull
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout_ attributes on the layout's root element are not resolved
   * against one.
   */
  @NonNull
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoFilePlayerBinding>inflateInternal(inflater, R.layout.video_file_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoFilePlayerBinding>inflateInternal(inflater, R.layout.video_file_player, null, false, component);
  }

  /**
   * Wraps an existing root view of video_file_player instead of inflating a new one.
   */
  public static VideoFilePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoFilePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoFilePlayerBinding)bind(component, view, R.layout.video_file_player);
  }
}
