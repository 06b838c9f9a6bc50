/*
 * Binds the frag_on_going layout, a RelativeLayout root holding a list, a load-more progress area,
 * a no-data area and a progress bar, to final fields. The inflate overloads produce the root view
 * and delegate to bind. bind resolves the four children in a fixed order and either builds the
 * binding or throws an error that names the first id it could not find. An instance can only come
 * from inflate or bind, because the constructor is private and the fields are set only there.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class FragOnGoingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutLoadMoreProgress;

  @NonNull
  public final RelativeLayout laytNoData;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final ProgressBar mProgBar;

  private FragOnGoingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutLoadMoreProgress, @NonNull RelativeLayout laytNoData,
      @NonNull RecyclerView listItems, @NonNull ProgressBar mProgBar) {
    this.rootView = rootView;
    this.layoutLoadMoreProgress = layoutLoadMoreProgress;
    this.laytNoData = laytNoData;
    this.listItems = listItems;
    this.mProgBar = mProgBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnGoingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params
    // until something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnGoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects to cast. Attachment,
    // if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.frag_on_going, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnGoingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.layoutLoadMoreProgress;
      RelativeLayout layoutLoadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMoreProgress == null) {
        break missingId;
      }

      id = R.id.laytNoData;
      RelativeLayout laytNoData = ViewBindings.findChildViewById(rootView, id);
      if (laytNoData == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.mProgBar;
      ProgressBar mProgBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgBar == null) {
        break missingId;
      }

      // The root is reached only when all four lookups returned non-null. It must itself be a
      // RelativeLayout or the cast throws.
      return new FragOnGoingBinding((RelativeLayout) rootView, layoutLoadMoreProgress, laytNoData,
          listItems, mProgBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding being returned, so callers never
    // receive a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
