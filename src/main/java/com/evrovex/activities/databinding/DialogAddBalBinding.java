/*
 * Binds a CardView layout that holds an amount input, a submit button, two LinearLayout
 * containers, a RecyclerView and six TextViews. inflate creates the view tree from dialog_add_bal
 * and passes it to bind. Bind searches for all eleven children in a fixed order and builds the
 * instance only when every one of them is found. Callers then reach each view through a public
 * final field and never look views up themselves.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.activities.R;

/**
 * Every field is final and non-null, and an instance can only be obtained from bind, so callers
 * may use any field right away without a null check.
 */
public final class DialogAddBalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputEditText fieldAmount;

  @NonNull
  public final LinearLayout layoutInputFields;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final TextView text100;

  @NonNull
  public final TextView text1000;

  @NonNull
  public final TextView text1999;

  @NonNull
  public final TextView text500;

  @NonNull
  public final TextView text5000;

  @NonNull
  public final TextView txtMinDepo;

  private DialogAddBalBinding(@NonNull CardView rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputEditText fieldAmount, @NonNull LinearLayout layoutInputFields,
      @NonNull LinearLayout layoutList, @NonNull RecyclerView listItems, @NonNull TextView text100,
      @NonNull TextView text1000, @NonNull TextView text1999, @NonNull TextView text500,
      @NonNull TextView text5000, @NonNull TextView txtMinDepo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fieldAmount = fieldAmount;
    this.layoutInputFields = layoutInputFields;
    this.layoutList = layoutList;
    this.listItems = listItems;
    this.text100 = text100;
    this.text1000 = text1000;
    this.text1999 = text1999;
    this.text500 = text500;
    this.text5000 = text5000;
    this.txtMinDepo = txtMinDepo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with parent given only for layout parameters. It is
    // attached afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_bal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in the same order as the fields and stop at the first absent view.
    // For example, if only text1999 is missing, the seven views before it are found and then
    // dropped, the block breaks with id set to R.id.text1999, and text500, text5000 and txtMinDepo
    // are never searched.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldAmount;
      TextInputEditText fieldAmount = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmount == null) {
        break missingId;
      }

      id = R.id.layoutInputFields;
      LinearLayout layoutInputFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputFields == null) {
        break missingId;
      }

      id = R.id.layoutList;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.text100;
      TextView text100 = ViewBindings.findChildViewById(rootView, id);
      if (text100 == null) {
        break missingId;
      }

      id = R.id.text1000;
      TextView text1000 = ViewBindings.findChildViewById(rootView, id);
      if (text1000 == null) {
        break missingId;
      }

      id = R.id.text1999;
      TextView text1999 = ViewBindings.findChildViewById(rootView, id);
      if (text1999 == null) {
        break missingId;
      }

      id = R.id.text500;
      TextView text500 = ViewBindings.findChildViewById(rootView, id);
      if (text500 == null) {
        break missingId;
      }

      id = R.id.text5000;
      TextView text5000 = ViewBindings.findChildViewById(rootView, id);
      if (text5000 == null) {
        break missingId;
      }

      id = R.id.txtMinDepo;
      TextView txtMinDepo = ViewBindings.findChildViewById(rootView, id);
      if (txtMinDepo == null) {
        break missingId;
      }

      // The constructor receives the views in declaration order. Adding a view to the layout
      // therefore needs a new field, a constructor parameter, a lookup above and an argument here,
      // all in matching positions.
      return new DialogAddBalBinding((CardView) rootView, btnSubmit, fieldAmount,
          layoutInputFields, layoutList, listItems, text100, text1000, text1999, text500, text5000,
          txtMinDepo);
    }
    // Because id is only reassigned before each search, at this point it holds the id of the view
    // that failed. The exception message then reads as the fixed prefix followed by that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
