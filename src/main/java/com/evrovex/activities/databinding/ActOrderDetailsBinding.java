/*
 * Binds the views of the act_order_details layout to typed, final fields so callers reach them
 * without doing their own ID lookups. A caller gets an instance either from inflate, which builds
 * the tree from R.layout.act_order_details and hands its root to bind, or from bind directly with
 * a root it already holds. bind looks up each child by its R.id in a fixed order and checks it for
 * null. Only when every lookup succeeds does it call the private constructor, which just stores
 * the references. The root must be a RelativeLayout; getRoot returns it, and it is also stored as
 * layoutParent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evrovex.activities.R;

/**
 * Implements ViewBinding so generic code can ask for the root view. Because the constructor is
 * private, every instance comes out of the static bind, whether called directly or through
 * inflate.
 */
public final class ActOrderDetailsBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot. bind passes this same
   * object as layoutParent, so the two references are always identical.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set once in the constructor from a view that bind found
   * under rootView. It refers to that view inside the tree, so changing the view through the field
   * changes it in the layout itself.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * The btn-prefixed fields do not share one widget type: ImageView, LinearLayout and TextView all
   * occur. Attach listeners or casts according to the declared type, not the prefix.
   */
  @NonNull
  public final LinearLayout btnCopyPidRedeemCode;

  @NonNull
  public final LinearLayout btnCopyRedeemCode;

  @NonNull
  public final LinearLayout btnErrorTutorial;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final TextView btnRdmTutBengali;

  @NonNull
  public final TextView btnRdmTutEnglish;

  @NonNull
  public final TextView btnRdmTutHindi;

  @NonNull
  public final TextView btnRedeem;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutErr;

  @NonNull
  public final LinearLayout layoutLoginDetails;

  /**
   * Not a separate child. bind fills this field by casting the root itself, so it needs no ID
   * lookup and can never be the cause of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutPlanDetails;

  @NonNull
  public final LinearLayout layoutProvidedMobile;

  @NonNull
  public final LinearLayout layoutProvidedName;

  @NonNull
  public final LinearLayout layoutProvidedPid;

  @NonNull
  public final LinearLayout layoutRdmCode;

  @NonNull
  public final LinearLayout layoutRdmTutLinks;

  @NonNull
  public final LinearLayout layoutRefundStatus;

  @NonNull
  public final LinearLayout layoutSocialLoginDetails;

  @NonNull
  public final LinearLayout layoutTimer;

  /**
   * Holds a nested binding, not a view. bind finds the included view under R.id.laytExtras and
   * passes it to LayoutExtrasValueBinding.bind, so callers work with that binding rather than with
   * the raw view.
   */
  @NonNull
  public final LayoutExtrasValueBinding laytExtras;

  @NonNull
  public final LottieAnimationView lottieFailed;

  @NonNull
  public final LottieAnimationView lottiePending;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  /**
   * textDate and txtDate are distinct IDs and both are required by bind, as are textPrice and
   * txtPrice. Removing either entry of a pair from the layout makes bind throw.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDiamond;

  @NonNull
  public final TextView textErr;

  @NonNull
  public final TextView textFbEmail;

  @NonNull
  public final TextView textFbPass;

  @NonNull
  public final TextView textFbType;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPid;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textRefundStatus;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textTxnId;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtErrorAction;

  @NonNull
  public final TextView txtPassDeleted;

  @NonNull
  public final TextView txtPassDeleted2;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProvidedMobile;

  @NonNull
  public final TextView txtProvidedName;

  @NonNull
  public final TextView txtProvidedPid;

  @NonNull
  public final TextView txtRedeemCode;

  @NonNull
  public final TextView txtRefreshing;

  @NonNull
  public final TextView txtSocialLoginPass;

  @NonNull
  public final TextView txtSocialLoginTitle;

  @NonNull
  public final TextView txtSocialLoginUsername;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only stores its arguments and makes no null checks of its own; it relies on bind having
   * checked every lookup first. Many neighbouring parameters share the TextView or LinearLayout
   * type, so swapping two of them here or in bind's argument list would still compile but would
   * bind the wrong views.
   */
  private ActOrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnCopyPidRedeemCode, @NonNull LinearLayout btnCopyRedeemCode,
      @NonNull LinearLayout btnErrorTutorial, @NonNull TextView btnHelp,
      @NonNull TextView btnRdmTutBengali, @NonNull TextView btnRdmTutEnglish,
      @NonNull TextView btnRdmTutHindi, @NonNull TextView btnRedeem, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layoutErr,
      @NonNull LinearLayout layoutLoginDetails, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutPlanDetails, @NonNull LinearLayout layoutProvidedMobile,
      @NonNull LinearLayout layoutProvidedName, @NonNull LinearLayout layoutProvidedPid,
      @NonNull LinearLayout layoutRdmCode, @NonNull LinearLayout layoutRdmTutLinks,
      @NonNull LinearLayout layoutRefundStatus, @NonNull LinearLayout layoutSocialLoginDetails,
      @NonNull LinearLayout layoutTimer, @NonNull LayoutExtrasValueBinding laytExtras,
      @NonNull LottieAnimationView lottieFailed, @NonNull LottieAnimationView lottiePending,
      @NonNull LottieAnimationView lottieSuccess, @NonNull TextView textDate,
      @NonNull TextView textDiamond, @NonNull TextView textErr, @NonNull TextView textFbEmail,
      @NonNull TextView textFbPass, @NonNull TextView textFbType, @NonNull TextView textMobile,
      @NonNull TextView textName, @NonNull TextView textPid, @NonNull TextView textPrice,
      @NonNull TextView textRefundStatus, @NonNull TextView textStatus,
      @NonNull TextView textTimer, @NonNull TextView textToolbarTitle,
      @NonNull TextView textTxnId, @NonNull LinearLayout toolbar, @NonNull TextView txtDate,
      @NonNull TextView txtDetails, @NonNull TextView txtErrorAction,
      @NonNull TextView txtPassDeleted, @NonNull TextView txtPassDeleted2,
      @NonNull TextView txtPrice, @NonNull TextView txtProvidedMobile,
      @NonNull TextView txtProvidedName, @NonNull TextView txtProvidedPid,
      @NonNull TextView txtRedeemCode, @NonNull TextView txtRefreshing,
      @NonNull TextView txtSocialLoginPass, @NonNull TextView txtSocialLoginTitle,
      @NonNull TextView txtSocialLoginUsername, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCopyPidRedeemCode = btnCopyPidRedeemCode;
    this.btnCopyRedeemCode = btnCopyRedeemCode;
    this.btnErrorTutorial = btnErrorTutorial;
    this.btnHelp = btnHelp;
    this.btnRdmTutBengali = btnRdmTutBengali;
    this.btnRdmTutEnglish = btnRdmTutEnglish;
    this.btnRdmTutHindi = btnRdmTutHindi;
    this.btnRedeem = btnRedeem;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutErr = layoutErr;
    this.layoutLoginDetails = layoutLoginDetails;
    this.layoutParent = layoutParent;
    this.layoutPlanDetails = layoutPlanDetails;
    this.layoutProvidedMobile = layoutProvidedMobile;
    this.layoutProvidedName = layoutProvidedName;
    this.layoutProvidedPid = layoutProvidedPid;
    this.layoutRdmCode = layoutRdmCode;
    this.layoutRdmTutLinks = layoutRdmTutLinks;
    this.layoutRefundStatus = layoutRefundStatus;
    this.layoutSocialLoginDetails = layoutSocialLoginDetails;
    this.layoutTimer = layoutTimer;
    this.laytExtras = laytExtras;
    this.lottieFailed = lottieFailed;
    this.lottiePending = lottiePending;
    this.lottieSuccess = lottieSuccess;
    this.textDate = textDate;
    this.textDiamond = textDiamond;
    this.textErr = textErr;
    this.textFbEmail = textFbEmail;
    this.textFbPass = textFbPass;
    this.textFbType = textFbType;
    this.textMobile = textMobile;
    this.textName = textName;
    this.textPid = textPid;
    this.textPrice = textPrice;
    this.textRefundStatus = textRefundStatus;
    this.textStatus = textStatus;
    this.textTimer = textTimer;
    this.textToolbarTitle = textToolbarTitle;
    this.textTxnId = textTxnId;
    this.toolbar = toolbar;
    this.txtDate = txtDate;
    this.txtDetails = txtDetails;
    this.txtErrorAction = txtErrorAction;
    this.txtPassDeleted = txtPassDeleted;
    this.txtPassDeleted2 = txtPassDeleted2;
    this.txtPrice = txtPrice;
    this.txtProvidedMobile = txtProvidedMobile;
    this.txtProvidedName = txtProvidedName;
    this.txtProvidedPid = txtProvidedPid;
    this.txtRedeemCode = txtRedeemCode;
    this.txtRefreshing = txtRefreshing;
    this.txtSocialLoginPass = txtSocialLoginPass;
    this.txtSocialLoginTitle = txtSocialLoginTitle;
    this.txtSocialLoginUsername = txtSocialLoginUsername;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. This holds because bind casts the
   * root to RelativeLayout before constructing the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attach. With no container the inflater cannot build
   * LayoutParams for the root, so the root's XML layout attributes have no effect until the view
   * is added to a parent.
   */
  @NonNull
  public static ActOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. Otherwise parent.addView
   * throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing parent
    // still lets the inflater create LayoutParams from it, and the call then returns the layout's
    // own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.act_order_details, parent, false);
    if (attachToParent) {
      // Attaches by hand so that the inflated root, not parent, is what reaches bind. A root
      // freshly inflated without attach has no parent yet, so addView can take it.
      parent.addView(root);
    }
    // bind runs after any addView above. If a child is missing, the exception leaves the inflated
    // view attached to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds the expected IDs, including one inflated elsewhere. The root
   * must be a RelativeLayout because it is cast both for layoutParent and for the constructor. The
   * method returns a fully populated binding or throws, never null.
   */
  @NonNull
  public static ActOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // and its resource name is reported below.
    int id;
    // The labelled block replaces a chain of nested ifs. A single break missingId skips every
    // remaining lookup and the constructor call, and jumps straight to the error report.
    missingId: {
      // id is set before each lookup rather than after it. That way, at the moment of a break, it
      // still holds the ID of the view that was just found missing.
      id = R.id.btnBack;
      // findChildViewById searches beneath rootView for the ID and returns null when nothing
      // matches. Its result type is inferred from the variable, so a view of another class under
      // this ID fails with ClassCastException here instead of reaching the null check.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCopyPidRedeemCode;
      LinearLayout btnCopyPidRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPidRedeemCode == null) {
        break missingId;
      }

      id = R.id.btnCopyRedeemCode;
      LinearLayout btnCopyRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRedeemCode == null) {
        break missingId;
      }

      id = R.id.btnErrorTutorial;
      LinearLayout btnErrorTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorTutorial == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnRdmTutBengali;
      TextView btnRdmTutBengali = ViewBindings.findChildViewById(rootView, id);
      if (btnRdmTutBengali == null) {
        break missingId;
      }

      id = R.id.btnRdmTutEnglish;
      TextView btnRdmTutEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnRdmTutEnglish == null) {
        break missingId;
      }

      id = R.id.btnRdmTutHindi;
      TextView btnRdmTutHindi = ViewBindings.findChildViewById(rootView, id);
      if (btnRdmTutHindi == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      TextView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // Trace: if btnBack through layout1 are found but layout2 is not, id holds R.id.layout2 when
      // the break runs. None of the later lookups execute, so the exception names layout2 even if
      // further IDs are also missing.
      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutErr;
      LinearLayout layoutErr = ViewBindings.findChildViewById(rootView, id);
      if (layoutErr == null) {
        break missingId;
      }

      id = R.id.layoutLoginDetails;
      LinearLayout layoutLoginDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginDetails == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as layoutParent. If rootView is not a
      // RelativeLayout, this cast throws ClassCastException, but only after the lookups above have
      // succeeded. A view missing earlier is reported first.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutPlanDetails;
      LinearLayout layoutPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanDetails == null) {
        break missingId;
      }

      id = R.id.layoutProvidedMobile;
      LinearLayout layoutProvidedMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvidedMobile == null) {
        break missingId;
      }

      id = R.id.layoutProvidedName;
      LinearLayout layoutProvidedName = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvidedName == null) {
        break missingId;
      }

      id = R.id.layoutProvidedPid;
      LinearLayout layoutProvidedPid = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvidedPid == null) {
        break missingId;
      }

      id = R.id.layoutRdmCode;
      LinearLayout layoutRdmCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutRdmCode == null) {
        break missingId;
      }

      id = R.id.layoutRdmTutLinks;
      LinearLayout layoutRdmTutLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutRdmTutLinks == null) {
        break missingId;
      }

      id = R.id.layoutRefundStatus;
      LinearLayout layoutRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundStatus == null) {
        break missingId;
      }

      id = R.id.layoutSocialLoginDetails;
      LinearLayout layoutSocialLoginDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialLoginDetails == null) {
        break missingId;
      }

      id = R.id.layoutTimer;
      LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.laytExtras;
      // Found as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding built next.
      View laytExtras = ViewBindings.findChildViewById(rootView, id);
      if (laytExtras == null) {
        break missingId;
      }
      // The nested binding is built at this point, before the remaining lookups. Its bind
      // therefore runs even if a later view in this layout turns out to be missing and the outer
      // call throws. Nothing here catches what that bind throws.
      LayoutExtrasValueBinding binding_laytExtras = LayoutExtrasValueBinding.bind(laytExtras);

      id = R.id.lottieFailed;
      LottieAnimationView lottieFailed = ViewBindings.findChildViewById(rootView, id);
      if (lottieFailed == null) {
        break missingId;
      }

      id = R.id.lottiePending;
      LottieAnimationView lottiePending = ViewBindings.findChildViewById(rootView, id);
      if (lottiePending == null) {
        break missingId;
      }

      id = R.id.lottieSuccess;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDiamond;
      TextView textDiamond = ViewBindings.findChildViewById(rootView, id);
      if (textDiamond == null) {
        break missingId;
      }

      id = R.id.textErr;
      TextView textErr = ViewBindings.findChildViewById(rootView, id);
      if (textErr == null) {
        break missingId;
      }

      id = R.id.textFbEmail;
      TextView textFbEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFbEmail == null) {
        break missingId;
      }

      id = R.id.textFbPass;
      TextView textFbPass = ViewBindings.findChildViewById(rootView, id);
      if (textFbPass == null) {
        break missingId;
      }

      id = R.id.textFbType;
      TextView textFbType = ViewBindings.findChildViewById(rootView, id);
      if (textFbType == null) {
        break missingId;
      }

      id = R.id.textMobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPid;
      TextView textPid = ViewBindings.findChildViewById(rootView, id);
      if (textPid == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textRefundStatus;
      TextView textRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (textRefundStatus == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textTxnId;
      TextView textTxnId = ViewBindings.findChildViewById(rootView, id);
      if (textTxnId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtErrorAction;
      TextView txtErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorAction == null) {
        break missingId;
      }

      id = R.id.txtPassDeleted;
      TextView txtPassDeleted = ViewBindings.findChildViewById(rootView, id);
      if (txtPassDeleted == null) {
        break missingId;
      }

      // txtPassDeleted and txtPassDeleted2 are two separate required IDs; dropping either from the
      // layout makes every call to bind fail.
      id = R.id.txtPassDeleted2;
      TextView txtPassDeleted2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPassDeleted2 == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtProvidedMobile;
      TextView txtProvidedMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtProvidedMobile == null) {
        break missingId;
      }

      id = R.id.txtProvidedName;
      TextView txtProvidedName = ViewBindings.findChildViewById(rootView, id);
      if (txtProvidedName == null) {
        break missingId;
      }

      id = R.id.txtProvidedPid;
      TextView txtProvidedPid = ViewBindings.findChildViewById(rootView, id);
      if (txtProvidedPid == null) {
        break missingId;
      }

      id = R.id.txtRedeemCode;
      TextView txtRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemCode == null) {
        break missingId;
      }

      id = R.id.txtRefreshing;
      TextView txtRefreshing = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshing == null) {
        break missingId;
      }

      id = R.id.txtSocialLoginPass;
      TextView txtSocialLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (txtSocialLoginPass == null) {
        break missingId;
      }

      id = R.id.txtSocialLoginTitle;
      TextView txtSocialLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSocialLoginTitle == null) {
        break missingId;
      }

      id = R.id.txtSocialLoginUsername;
      TextView txtSocialLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtSocialLoginUsername == null) {
        break missingId;
      }

      // Last lookup. The constructor is reached only after it succeeds, so a partly filled binding
      // never exists.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. binding_laytExtras goes where
      // the included view would be, and rootView is cast again for the private rootView field,
      // which gives the same object as layoutParent.
      return new ActOrderDetailsBinding((RelativeLayout) rootView, btnBack, btnCopyPidRedeemCode,
          btnCopyRedeemCode, btnErrorTutorial, btnHelp, btnRdmTutBengali, btnRdmTutEnglish,
          btnRdmTutHindi, btnRedeem, layout1, layout2, layoutErr, layoutLoginDetails, layoutParent,
          layoutPlanDetails, layoutProvidedMobile, layoutProvidedName, layoutProvidedPid,
          layoutRdmCode, layoutRdmTutLinks, layoutRefundStatus, layoutSocialLoginDetails,
          layoutTimer, binding_laytExtras, lottieFailed, lottiePending, lottieSuccess, textDate,
          textDiamond, textErr, textFbEmail, textFbPass, textFbType, textMobile, textName, textPid,
          textPrice, textRefundStatus, textStatus, textTimer, textToolbarTitle, textTxnId, toolbar,
          txtDate, txtDetails, txtErrorAction, txtPassDeleted, txtPassDeleted2, txtPrice,
          txtProvidedMobile, txtProvidedName, txtProvidedPid, txtRedeemCode, txtRefreshing,
          txtSocialLoginPass, txtSocialLoginTitle, txtSocialLoginUsername, txtTitle);
    }
    // Turns the numeric ID into its full resource name for the message. For a missing back button
    // the text would read "Missing required view with ID: com.evrovex.activities:id/btnBack".
    // This line is reached only through a break, so id is always one of the R.id values tried
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with unset fields.
    // getResourceName either returns a name or throws Resources.NotFoundException itself, so
    // concat never receives null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
