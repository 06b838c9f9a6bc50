/*
 * Binds the views of the li_player layout to typed fields, so callers reach a row's image, rank,
 * name, kills, winning and joining-number views without repeated lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each child by id in a fixed order
 * and either builds the instance or throws naming the first absent id. All fields are final and
 * set once in the private constructor.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiPlayerBinding implements ViewBinding {
  /**
   * The inflated root; layoutParent refers to this same object, since bind casts the root rather
   * than searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final LinearLayout laytJoiningNo;

  @NonNull
  public final TextView textKills;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textWinning;

  @NonNull
  public final TextView txtJoiningNo;

  /**
   * Private, so bind is the only way to get an instance, and every argument it passes has already
   * been checked non-null.
   */
  private LiPlayerBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgPlayer,
      @NonNull LinearLayout layoutParent, @NonNull LinearLayout layoutRank,
      @NonNull LinearLayout laytJoiningNo, @NonNull TextView textKills, @NonNull TextView textName,
      @NonNull TextView textRank, @NonNull TextView textWinning, @NonNull TextView txtJoiningNo) {
    this.rootView = rootView;
    this.imgPlayer = imgPlayer;
    this.layoutParent = layoutParent;
    this.layoutRank = layoutRank;
    this.laytJoiningNo = laytJoiningNo;
    this.textKills = textKills;
    this.textName = textName;
    this.textRank = textRank;
    this.textWinning = textWinning;
    this.txtJoiningNo = txtJoiningNo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the row root rather than
    // the parent; the parent only shapes the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.li_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPlayerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      // layoutParent is not looked up but is the root cast to LinearLayout, so a root of another
      // type fails here with ClassCastException instead of the missing-view error.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.layoutRank;
      LinearLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.laytJoiningNo;
      LinearLayout laytJoiningNo = ViewBindings.findChildViewById(rootView, id);
      if (laytJoiningNo == null) {
        break missingId;
      }

      id = R.id.textKills;
      TextView textKills = ViewBindings.findChildViewById(rootView, id);
      if (textKills == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textRank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.textWinning;
      TextView textWinning = ViewBindings.findChildViewById(rootView, id);
      if (textWinning == null) {
        break missingId;
      }

      id = R.id.txtJoiningNo;
      TextView txtJoiningNo = ViewBindings.findChildViewById(rootView, id);
      if (txtJoiningNo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast again for rootView, giving
      // the same object as layoutParent.
      return new LiPlayerBinding((LinearLayout) rootView, imgPlayer, layoutParent, layoutRank,
          laytJoiningNo, textKills, textName, textRank, textWinning, txtJoiningNo);
    }
    // Lookups run in field order, so only the first absent id is named, in getResourceName's
    // package:type/entry form, e.g. "com.evrovex.activities:id/textKills".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
