/*
 * Binds a CardView layout of deposit options: a cancel TextView, four clickable LinearLayouts, a
 * RecyclerView of terminals with its ProgressBar, and three TextViews. inflate creates the tree
 * from dialog_depo_opts and always passes it to bind. Bind requires all ten children and builds
 * the instance only after the last one is found, so callers never receive a partly filled binding.
 * The class holds no state other than these view references.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

/**
 * The enabled and disabled versions of the same option are separate required fields. Both must
 * exist in the layout even if only one is shown at a time, because bind rejects the layout when
 * either is absent.
 */
public final class DialogDepoOptsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnSabPaisa;

  @NonNull
  public final LinearLayout btnSabPaisaDisabled;

  @NonNull
  public final LinearLayout btnSabPaisaTutLink;

  @NonNull
  public final LinearLayout btnUpiPayment;

  @NonNull
  public final RecyclerView listTerminals;

  @NonNull
  public final ProgressBar progListTerminals;

  @NonNull
  public final TextView txtMinDepoTxtForSabPisa;

  @NonNull
  public final TextView txtSabPaisaTxnCharge;

  @NonNull
  public final TextView txtUpiPayTitle;

  private DialogDepoOptsBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnSabPaisa, @NonNull LinearLayout btnSabPaisaDisabled,
      @NonNull LinearLayout btnSabPaisaTutLink, @NonNull LinearLayout btnUpiPayment,
      @NonNull RecyclerView listTerminals, @NonNull ProgressBar progListTerminals,
      @NonNull TextView txtMinDepoTxtForSabPisa, @NonNull TextView txtSabPaisaTxnCharge,
      @NonNull TextView txtUpiPayTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSabPaisa = btnSabPaisa;
    this.btnSabPaisaDisabled = btnSabPaisaDisabled;
    this.btnSabPaisaTutLink = btnSabPaisaTutLink;
    this.btnUpiPayment = btnUpiPayment;
    this.listTerminals = listTerminals;
    this.progListTerminals = progListTerminals;
    this.txtMinDepoTxtForSabPisa = txtMinDepoTxtForSabPisa;
    this.txtSabPaisaTxnCharge = txtSabPaisaTxnCharge;
    this.txtUpiPayTitle = txtUpiPayTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepoOptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepoOptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent passed for layout parameters. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_depo_opts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepoOptsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in field order and stop at the first failure. For example, if
    // progListTerminals is missing, the six views before it are found and then dropped, id is left
    // at R.id.progListTerminals, and the three TextViews after it are never searched.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSabPaisa;
      LinearLayout btnSabPaisa = ViewBindings.findChildViewById(rootView, id);
      if (btnSabPaisa == null) {
        break missingId;
      }

      id = R.id.btnSabPaisaDisabled;
      LinearLayout btnSabPaisaDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnSabPaisaDisabled == null) {
        break missingId;
      }

      id = R.id.btnSabPaisaTutLink;
      LinearLayout btnSabPaisaTutLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSabPaisaTutLink == null) {
        break missingId;
      }

      id = R.id.btnUpiPayment;
      LinearLayout btnUpiPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiPayment == null) {
        break missingId;
      }

      id = R.id.listTerminals;
      RecyclerView listTerminals = ViewBindings.findChildViewById(rootView, id);
      if (listTerminals == null) {
        break missingId;
      }

      id = R.id.progListTerminals;
      ProgressBar progListTerminals = ViewBindings.findChildViewById(rootView, id);
      if (progListTerminals == null) {
        break missingId;
      }

      id = R.id.txtMinDepoTxtForSabPisa;
      TextView txtMinDepoTxtForSabPisa = ViewBindings.findChildViewById(rootView, id);
      if (txtMinDepoTxtForSabPisa == null) {
        break missingId;
      }

      id = R.id.txtSabPaisaTxnCharge;
      TextView txtSabPaisaTxnCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtSabPaisaTxnCharge == null) {
        break missingId;
      }

      id = R.id.txtUpiPayTitle;
      TextView txtUpiPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiPayTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because several
      // neighbouring parameters share a type. Swapping two of the LinearLayout or TextView
      // arguments would still compile but would bind the wrong views to the fields.
      return new DialogDepoOptsBinding((CardView) rootView, btnCancel, btnSabPaisa,
          btnSabPaisaDisabled, btnSabPaisaTutLink, btnUpiPayment, listTerminals, progListTerminals,
          txtMinDepoTxtForSabPisa, txtSabPaisaTxnCharge, txtUpiPayTitle);
    }
    // This line is reached only through a break, so id always holds the id of the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
