/*
 * Inflates the layout resource frag_mobi_rech1, or wraps a view already inflated from it, and
 * holds its RelativeLayout root and eleven child views as final fields. These include three
 * TextInputEditText inputs from the Material library and a RecyclerView. Every instance comes from
 * bind, which both inflate overloads call after inflating. bind builds an instance only when all
 * eleven ids are found.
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

import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.activities.R;

public final class FragMobiRech1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView btnRechHistory;

  @NonNull
  public final TextInputEditText fieldConfirmMobile;

  @NonNull
  public final TextInputEditText fieldMobile;

  @NonNull
  public final TextInputEditText fieldSearchContacts;

  @NonNull
  public final LinearLayout layoutContacts;

  @NonNull
  public final LinearLayout layoutEnterAmnt;

  /**
   * Here layoutProgress is a plain LinearLayout, unlike in FragHomeBinding, where the same name
   * holds a nested binding object.
   */
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final RecyclerView listContacts;

  @NonNull
  public final TextView txtNoContactsFound;

  /**
   * The constructor is private, so only bind creates instances, after each argument has passed its
   * null check.
   */
  private FragMobiRech1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnContinue, @NonNull ImageView btnRechHistory,
      @NonNull TextInputEditText fieldConfirmMobile, @NonNull TextInputEditText fieldMobile,
      @NonNull TextInputEditText fieldSearchContacts, @NonNull LinearLayout layoutContacts,
      @NonNull LinearLayout layoutEnterAmnt, @NonNull LinearLayout layoutProgress,
      @NonNull RecyclerView listContacts, @NonNull TextView txtNoContactsFound) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnRechHistory = btnRechHistory;
    this.fieldConfirmMobile = fieldConfirmMobile;
    this.fieldMobile = fieldMobile;
    this.fieldSearchContacts = fieldSearchContacts;
    this.layoutContacts = layoutContacts;
    this.layoutEnterAmnt = layoutEnterAmnt;
    this.layoutProgress = layoutProgress;
    this.listContacts = listContacts;
    this.txtNoContactsFound = txtNoContactsFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMobiRech1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters for the root are generated from XML; whoever adds
    // getRoot to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMobiRech1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns this layout's root, not parent, and that root is what
    // bind casts. If attachToParent is true, the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_mobi_rech1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMobiRech1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order and stop at the first miss, leaving its id in id. For example, if
    // fieldConfirmMobile and fieldMobile were both absent, only fieldConfirmMobile is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnRechHistory;
      ImageView btnRechHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnRechHistory == null) {
        break missingId;
      }

      id = R.id.fieldConfirmMobile;
      // A view with this id of another class, such as a plain EditText, fails this assignment with
      // a ClassCastException, because the generic lookup casts to the declared type.
      TextInputEditText fieldConfirmMobile = ViewBindings.findChildViewById(rootView, id);
      if (fieldConfirmMobile == null) {
        break missingId;
      }

      id = R.id.fieldMobile;
      TextInputEditText fieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (fieldMobile == null) {
        break missingId;
      }

      id = R.id.fieldSearchContacts;
      TextInputEditText fieldSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (fieldSearchContacts == null) {
        break missingId;
      }

      id = R.id.layoutContacts;
      LinearLayout layoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutContacts == null) {
        break missingId;
      }

      id = R.id.layoutEnterAmnt;
      LinearLayout layoutEnterAmnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterAmnt == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.listContacts;
      RecyclerView listContacts = ViewBindings.findChildViewById(rootView, id);
      if (listContacts == null) {
        break missingId;
      }

      id = R.id.txtNoContactsFound;
      TextView txtNoContactsFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContactsFound == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root class shows up only once all eleven children have
      // been found.
      return new FragMobiRech1Binding((RelativeLayout) rootView, btnBack, btnContinue,
          btnRechHistory, fieldConfirmMobile, fieldMobile, fieldSearchContacts, layoutContacts,
          layoutEnterAmnt, layoutProgress, listContacts, txtNoContactsFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolving the integer through the view's Resources makes the message show the id's name
    // instead of a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
