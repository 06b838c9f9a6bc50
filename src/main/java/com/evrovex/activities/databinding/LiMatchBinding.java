/*
 * Keeps direct, typed references to the views of the li_match layout, so a caller can fill in one
 * match entry without repeated lookups. Either inflate method inflates that layout and hands its
 * root to bind. bind finds each required child by id in a fixed order and passes them all to the
 * private constructor. A missing child stops bind with a NullPointerException naming that id, so a
 * binding only comes into being when every child it refers to was found. The child with id
 * laytLoadMore is not kept as a View but wrapped in a LaytLoadMoreMatchesBinding during the same
 * bind call.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiMatchBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; outside code reaches it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnJoin, btnJoinDisabled and btnJoinNoSlots are three separate containers, all bound at once;
   * nothing in this class chooses among them, so the caller has to set which ones are visible.
   */
  @NonNull
  public final LinearLayout btnJoin;

  @NonNull
  public final LinearLayout btnJoinDisabled;

  @NonNull
  public final LinearLayout btnJoinNoSlots;

  @NonNull
  public final LinearLayout btnMatchDetails;

  @NonNull
  public final LinearLayout btnRoomDetails;

  @NonNull
  public final LinearLayout btnWatchMatch;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout layoutErr;

  /**
   * Declared as CardView despite its name. bind assigns the lookup result to a CardView variable,
   * so a layout that gives this id another view type fails at that assignment with a
   * ClassCastException.
   */
  @NonNull
  public final CardView layoutProgressBar;

  @NonNull
  public final LinearLayout laytActionBtns;

  @NonNull
  public final LinearLayout laytJoiningNo;

  /**
   * A nested binding rather than a View: its root is reached through laytLoadMore.getRoot() and
   * its own children through its fields.
   */
  @NonNull
  public final LaytLoadMoreMatchesBinding laytLoadMore;

  @NonNull
  public final LinearLayout laytMatchEnded;

  @NonNull
  public final CardView laytMatchInfo;

  @NonNull
  public final LinearLayout laytMatchStarted;

  @NonNull
  public final ProgressBar progBarSpots;

  @NonNull
  public final TextView textErr;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtEntryFee;

  @NonNull
  public final TextView txtJoiningNo;

  @NonNull
  public final TextView txtMap;

  @NonNull
  public final TextView txtMatchDate;

  @NonNull
  public final TextView txtMatchId;

  @NonNull
  public final TextView txtMatchTime;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtPrizePool;

  @NonNull
  public final TextView txtPrizeType;

  @NonNull
  public final TextView txtSlotsLeft;

  @NonNull
  public final TextView txtTotalSlots;

  @NonNull
  public final TextView txtType;

  private LiMatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnJoin,
      @NonNull LinearLayout btnJoinDisabled, @NonNull LinearLayout btnJoinNoSlots,
      @NonNull LinearLayout btnMatchDetails, @NonNull LinearLayout btnRoomDetails,
      @NonNull LinearLayout btnWatchMatch, @NonNull ImageView imgType,
      @NonNull LinearLayout layoutErr, @NonNull CardView layoutProgressBar,
      @NonNull LinearLayout laytActionBtns, @NonNull LinearLayout laytJoiningNo,
      @NonNull LaytLoadMoreMatchesBinding laytLoadMore, @NonNull LinearLayout laytMatchEnded,
      @NonNull CardView laytMatchInfo, @NonNull LinearLayout laytMatchStarted,
      @NonNull ProgressBar progBarSpots, @NonNull TextView textErr, @NonNull TextView txtDateTime,
      @NonNull TextView txtEntryFee, @NonNull TextView txtJoiningNo, @NonNull TextView txtMap,
      @NonNull TextView txtMatchDate, @NonNull TextView txtMatchId, @NonNull TextView txtMatchTime,
      @NonNull TextView txtMode, @NonNull TextView txtPrizePool, @NonNull TextView txtPrizeType,
      @NonNull TextView txtSlotsLeft, @NonNull TextView txtTotalSlots, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnJoinDisabled = btnJoinDisabled;
    this.btnJoinNoSlots = btnJoinNoSlots;
    this.btnMatchDetails = btnMatchDetails;
    this.btnRoomDetails = btnRoomDetails;
    this.btnWatchMatch = btnWatchMatch;
    this.imgType = imgType;
    this.layoutErr = layoutErr;
    this.layoutProgressBar = layoutProgressBar;
    this.laytActionBtns = laytActionBtns;
    this.laytJoiningNo = laytJoiningNo;
    this.laytLoadMore = laytLoadMore;
    this.laytMatchEnded = laytMatchEnded;
    this.laytMatchInfo = laytMatchInfo;
    this.laytMatchStarted = laytMatchStarted;
    this.progBarSpots = progBarSpots;
    this.textErr = textErr;
    this.txtDateTime = txtDateTime;
    this.txtEntryFee = txtEntryFee;
    this.txtJoiningNo = txtJoiningNo;
    this.txtMap = txtMap;
    this.txtMatchDate = txtMatchDate;
    this.txtMatchId = txtMatchId;
    this.txtMatchTime = txtMatchTime;
    this.txtMode = txtMode;
    this.txtPrizePool = txtPrizePool;
    this.txtPrizeType = txtPrizeType;
    this.txtSlotsLeft = txtSlotsLeft;
    this.txtTotalSlots = txtTotalSlots;
    this.txtType = txtType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * LinearLayout methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root in the XML have nothing to
   * resolve against and are dropped; use the three-argument form when the target parent is known.
   */
  @NonNull
  public static LiMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent only supplies
    // layout params here, and inflating with attachToRoot true would return the parent instead of
    // the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.li_match, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from li_match. Lookups run in field order and stop at the
   * first absent id, so if txtMap and txtMode were both missing only txtMap would be reported. The
   * root must be a LinearLayout, but that cast is applied only after every lookup has succeeded.
   */
  @NonNull
  public static LiMatchBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives one shared error path: on success the return inside the block leaves
    // the method, so the lines after the block run only after a break.
    missingId: {
      id = R.id.btnJoin;
      LinearLayout btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnJoinDisabled;
      LinearLayout btnJoinDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinDisabled == null) {
        break missingId;
      }

      id = R.id.btnJoinNoSlots;
      LinearLayout btnJoinNoSlots = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNoSlots == null) {
        break missingId;
      }

      id = R.id.btnMatchDetails;
      LinearLayout btnMatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchDetails == null) {
        break missingId;
      }

      id = R.id.btnRoomDetails;
      LinearLayout btnRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomDetails == null) {
        break missingId;
      }

      id = R.id.btnWatchMatch;
      LinearLayout btnWatchMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchMatch == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.layoutErr;
      LinearLayout layoutErr = ViewBindings.findChildViewById(rootView, id);
      if (layoutErr == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      CardView layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.laytActionBtns;
      LinearLayout laytActionBtns = ViewBindings.findChildViewById(rootView, id);
      if (laytActionBtns == null) {
        break missingId;
      }

      id = R.id.laytJoiningNo;
      LinearLayout laytJoiningNo = ViewBindings.findChildViewById(rootView, id);
      if (laytJoiningNo == null) {
        break missingId;
      }

      id = R.id.laytLoadMore;
      // Looked up as a plain View because its contents are handled by the nested binding's bind
      // rather than here.
      View laytLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (laytLoadMore == null) {
        break missingId;
      }
      // Wrapped at once, before the later lookups; the field stores this nested binding, not the
      // View found just above.
      LaytLoadMoreMatchesBinding binding_laytLoadMore = LaytLoadMoreMatchesBinding.bind(laytLoadMore);

      id = R.id.laytMatchEnded;
      LinearLayout laytMatchEnded = ViewBindings.findChildViewById(rootView, id);
      if (laytMatchEnded == null) {
        break missingId;
      }

      id = R.id.laytMatchInfo;
      CardView laytMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (laytMatchInfo == null) {
        break missingId;
      }

      id = R.id.laytMatchStarted;
      LinearLayout laytMatchStarted = ViewBindings.findChildViewById(rootView, id);
      if (laytMatchStarted == null) {
        break missingId;
      }

      id = R.id.progBarSpots;
      ProgressBar progBarSpots = ViewBindings.findChildViewById(rootView, id);
      if (progBarSpots == null) {
        break missingId;
      }

      id = R.id.textErr;
      TextView textErr = ViewBindings.findChildViewById(rootView, id);
      if (textErr == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtEntryFee;
      TextView txtEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (txtEntryFee == null) {
        break missingId;
      }

      id = R.id.txtJoiningNo;
      TextView txtJoiningNo = ViewBindings.findChildViewById(rootView, id);
      if (txtJoiningNo == null) {
        break missingId;
      }

      id = R.id.txtMap;
      TextView txtMap = ViewBindings.findChildViewById(rootView, id);
      if (txtMap == null) {
        break missingId;
      }

      id = R.id.txtMatchDate;
      TextView txtMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchDate == null) {
        break missingId;
      }

      id = R.id.txtMatchId;
      TextView txtMatchId = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchId == null) {
        break missingId;
      }

      id = R.id.txtMatchTime;
      TextView txtMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchTime == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextView txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txtPrizePool;
      TextView txtPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (txtPrizePool == null) {
        break missingId;
      }

      id = R.id.txtPrizeType;
      TextView txtPrizeType = ViewBindings.findChildViewById(rootView, id);
      if (txtPrizeType == null) {
        break missingId;
      }

      id = R.id.txtSlotsLeft;
      TextView txtSlotsLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtSlotsLeft == null) {
        break missingId;
      }

      id = R.id.txtTotalSlots;
      TextView txtTotalSlots = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSlots == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is the last check, so a root of another type passes
      // every lookup and then fails here with ClassCastException.
      return new LiMatchBinding((LinearLayout) rootView, btnJoin, btnJoinDisabled, btnJoinNoSlots,
          btnMatchDetails, btnRoomDetails, btnWatchMatch, imgType, layoutErr, layoutProgressBar,
          laytActionBtns, laytJoiningNo, binding_laytLoadMore, laytMatchEnded, laytMatchInfo,
          laytMatchStarted, progBarSpots, textErr, txtDateTime, txtEntryFee, txtJoiningNo, txtMap,
          txtMatchDate, txtMatchId, txtMatchTime, txtMode, txtPrizePool, txtPrizeType, txtSlotsLeft,
          txtTotalSlots, txtType);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like id/txtMap rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
