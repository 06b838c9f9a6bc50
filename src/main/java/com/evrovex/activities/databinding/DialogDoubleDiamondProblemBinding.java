/*
 * Binds a CardView layout with an OK TextView, a message TextView and a LottieAnimationView named
 * lottieSuccess. inflate turns dialog_double_diamond_problem into a view tree and passes it to
 * bind. Bind requires all three children and returns a binding whose fields are therefore never
 * null. Animation views are typed as LottieAnimationView here, so the layout element must be that
 * class or a subclass for the assignment to hold.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evrovex.activities.R;

public final class DialogDoubleDiamondProblemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final TextView textMessage;

  private DialogDoubleDiamondProblemBinding(@NonNull CardView rootView, @NonNull TextView btnOk,
      @NonNull LottieAnimationView lottieSuccess, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lottieSuccess = lottieSuccess;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleDiamondProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleDiamondProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Otherwise the root is returned detached,
    // with parent used only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_double_diamond_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleDiamondProblemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go btnOk, lottieSuccess, textMessage. If the animation view is missing, the block
    // breaks with id set to R.id.lottieSuccess and textMessage is not searched.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lottieSuccess;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all three children
      // have been found.
      return new DialogDoubleDiamondProblemBinding((CardView) rootView, btnOk, lottieSuccess,
          textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
