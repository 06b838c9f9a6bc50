/*
 * Inflates the layout resource frag_mobi_rech2, or wraps a view already inflated from it, and
 * holds its RelativeLayout root and four child views: an ImageView, a LinearLayout, a RecyclerView
 * and a TextView. bind checks all four ids in order and builds the instance, or throws naming the
 * first one absent. The inflate overloads inflate first and then delegate to bind.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class FragMobiRech2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final TextView txtNoData;

  private FragMobiRech2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout layoutProgress, @NonNull RecyclerView listItems,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutProgress = layoutProgress;
    this.listItems = listItems;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMobiRech2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMobiRech2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the frag_mobi_rech2 root rather than parent. parent, when
    // given, only shapes the root's layout parameters, and it must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.frag_mobi_rech2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMobiRech2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With btnBack and layoutProgress found but listItems missing, the break leaves id on
    // listItems and txtNoData is never looked up.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null, so the constructor's
      // non-null fields hold.
      return new FragMobiRech2Binding((RelativeLayout) rootView, btnBack, layoutProgress, listItems,
          txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
