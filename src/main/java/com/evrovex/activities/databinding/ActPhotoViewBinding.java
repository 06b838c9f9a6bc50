/*
 * Holds typed references to the views of the act_photo_view layout: a RelativeLayout root, also
 * exposed as laytParent, and one PhotoView child. Callers either inflate the layout through
 * inflate, which hands the new tree to bind, or pass an existing tree straight to bind. bind looks
 * up the required child and throws if it is absent, so a returned instance has every field set.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.evrovex.activities.R;

public final class ActPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout laytParent;

  @NonNull
  public final PhotoView mPhotoView;

  private ActPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout laytParent,
      @NonNull PhotoView mPhotoView) {
    this.rootView = rootView;
    this.laytParent = laytParent;
    this.mPhotoView = mPhotoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, but attaching is left
    // to the next step. So attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // laytParent is the root itself, so it is cast rather than looked up, and a root of another
      // type throws ClassCastException.
      RelativeLayout laytParent = (RelativeLayout) rootView;

      id = R.id.mPhotoView;
      PhotoView mPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (mPhotoView == null) {
        break missingId;
      }

      return new ActPhotoViewBinding((RelativeLayout) rootView, laytParent, mPhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
