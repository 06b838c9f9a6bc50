/*
 * A bottom sheet that yields one mobile number and, when the number comes from a contact, that
 * contact's name. The number comes either from two typed fields that must match, or from a
 * searchable list of device contacts read once READ_CONTACTS is granted. Both paths only store
 * number and contactName and then dismiss. onDismiss hands the two fields to the
 * OnMobileNumberSelected listener, so the result is delivered on dismissal, not at the moment of
 * selection. Either value is null if nothing was chosen.
 */
package com.evrovex.mrech.frags;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.debug.Print;
import com.evrovex.mrech.acts.MyMrOrdersAct;
import com.evrovex.mrech.adptrs.ContactAdptr;
import com.evrovex.mrech.models.Contact;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;
import java.util.Objects;

public class MobiRechFrag1 extends BottomSheetDialogFragment {

    /**
     * onRequestPermissionsResult matches this code to tell that the answer belongs to the contacts
     * request.
     */
    private static final int RC_READ_CONTACTS = 15;

    private Context ctx;
    private LinearLayout layoutProgress, layoutInputs, layoutContacts;
    private RecyclerView listContacts;
    private TextView txtNoContactsFound;
    private ContactAdptr contactAdptr;
    /**
     * getContacts fills this list and hands it to ContactAdptr. The search field filters through
     * the adapter, not through this list.
     */
    private ArrayList<Contact> contacts;
    private OnMobileNumberSelected onMobileNumberSelected;

    /**
     * Both start null, because contactName is initialised from number while number is still null.
     * They stay null unless a path below sets them, and they reach the listener as they are.
     */
    private String number = null, contactName = number;

    @Override
    public void onAttach(@NonNull Context context) {
        this.ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View iv = inflater.inflate(R.layout.frag_mobi_rech1, container, false);

        iv.findViewById(R.id.btnBack).setOnClickListener(v -> dismiss());

        layoutProgress = iv.findViewById(R.id.layoutProgress);
        layoutInputs = iv.findViewById(R.id.layoutEnterAmnt);
        layoutContacts = iv.findViewById(R.id.layoutContacts);
        // The contacts block stays hidden until getContacts runs, which happens only once the
        // permission is known to be granted.
        Visibility.hide(layoutContacts);
        listContacts = iv.findViewById(R.id.listContacts);
        listContacts.setLayoutManager(new LinearLayoutManager(ctx));
        contacts = new ArrayList<>();
        txtNoContactsFound = iv.findViewById(R.id.txtNoContactsFound);
        Visibility.hide(txtNoContactsFound);

        TextInputEditText fieldSearchContacts = iv.findViewById(R.id.fieldSearchContacts);
        fieldSearchContacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // contactAdptr is created in getContacts, so this filter works on the contacts
                // loaded there.
                contactAdptr.getFilter().filter(s);
            }
        });

        iv.findViewById(R.id.btnContinue).setOnClickListener(v -> {
            TextInputEditText fieldMobile = iv.findViewById(R.id.fieldMobile);
            TextInputEditText fieldConfirmMobile = iv.findViewById(R.id.fieldConfirmMobile);
            String mobile = Objects.requireNonNull(fieldMobile.getText()).toString();
            String confirmMobile = Objects.requireNonNull(fieldConfirmMobile.getText()).toString();
            // A typed number needs at least 10 characters, and only its length is checked. For
            // example, 9 characters sets "Invalid mobile", an empty field sets "Required", and
            // focus moves to that field.
            if (mobile.length() > 9){
                // The confirm field must match exactly. On success only number is set; contactName
                // is not set on this path.
                if (mobile.equals(confirmMobile)){
                    number = mobile;
                    dismiss();
                }else {
                    fieldConfirmMobile.setError(!confirmMobile.isEmpty() ?
                            "Confirm mobile doesn't match" : "Required");
                    fieldConfirmMobile.requestFocus();
                }
            }else {
                fieldMobile.setError(!mobile.isEmpty() ?
                        "Invalid mobile" : "Required");
                fieldMobile.requestFocus();
            }
        });

        iv.findViewById(R.id.btnRechHistory).setOnClickListener(v ->
                ActivityUtils.open(ctx, MyMrOrdersAct.class));

        // Runs on each view creation, so the contacts are read into the new list whenever the view
        // is rebuilt.
        checkPermission();

        return iv;
    }

    /**
     * The request is made through this fragment, so its result arrives in this fragment's
     * onRequestPermissionsResult. If permission is already granted, the contacts load at once.
     */
    private void checkPermission(){
        if(ContextCompat.checkSelfPermission(
                ctx, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED){
            requestPermissions(
                    new String[]{Manifest.permission.READ_CONTACTS},
                    RC_READ_CONTACTS);
        }else getContacts();
    }

    /**
     * Runs on the main thread. One query lists every contact sorted by display name, then one
     * query per contact reads its phone rows. Contacts with no phone row are left out.
     */
    private void getContacts(){
        showProgress(true);
        Visibility.show(layoutContacts);
        Cursor cursor = ctx.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI, null,
                null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    Cursor phoneCursor = ctx.getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " =?",
                            new String[]{id},
                            null);
                    if (phoneCursor != null) {
                        // A contact with several numbers contributes only the first row the phone
                        // query returns.
                        if (phoneCursor.moveToNext()) {
                            String contactNumber = phoneCursor.getString(
                                    phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            Contact contact = new Contact();
                            contact.setName(contactName);
                            contact.setNumber(contactNumber);
                            contacts.add(contact);
                        }
                    }else {
                        Alerts.toast(ctx, "Phone cursor is null");
                    }
                    // The phone cursor is closed after each contact so that one open cursor per
                    // contact does not pile up during the loop.
                    if (phoneCursor != null) {
                        phoneCursor.close();
                    }
                }
            }
            cursor.close();
            // The adapter is built only after the whole list has been read, so selection and the
            // empty-match callback are wired from this point on.
            contactAdptr = new ContactAdptr(contacts);
            listContacts.setAdapter(contactAdptr);
            // The empty-state text shows when no contact had a phone number.
            Visibility.show(txtNoContactsFound, contacts.size() < 1);
            // A pick always dismisses the sheet. The name is kept even when the number is
            // rejected, and in that case number keeps its previous value, normally null.
            contactAdptr.setOnSelectedListener(contact -> {
                contactName = contact.getName();
                String num = contact.getNumber();
                if (Vars.isValid(num)){
                    // Only spaces and plus signs are removed before the length check. Other
                    // characters, such as dashes or brackets, stay and count toward the length.
                    num = num.replace(" ", "").replace("+", "").trim();
                    // Keep only the last 10 digits, dropping any country code
                    if (num.length() > 10){
                        // Example: "+91 12345 67890" becomes "911234567890", which has 12
                        // characters, and the last 10 give "1234567890".
                        number = num.substring(num.length() - 10);
                    }else if (num.length() == 10){
                        number = num;
                    }else {
                        // Fewer than 10 characters after cleaning is rejected, and the sheet still
                        // closes below.
                        Print.e(ctx, "Number length is less than 10", "contactAdptr");
                        Alerts.toast(ctx, "Invalid number");
                    }
                }else {
                    Print.e(ctx, "Number is null or empty", "contactAdptr");
                    Alerts.toast(ctx, "Invalid number");
                }
                dismiss();
            });
            // After each filter the adapter reports whether any contact matched, and that toggles
            // the empty-state text.
            contactAdptr.setOnContactsFoundListener(isFound ->
                    Visibility.show(txtNoContactsFound, !isFound));
            showProgress(false);
        }else {
            Alerts.toast(ctx, "Cursor is null");
        }
    }

    /**
     * Progress and the input block swap places, so the typed fields are hidden while contacts
     * load.
     */
    private void showProgress(boolean show){
        Visibility.show(layoutProgress, show);
        Visibility.show(layoutInputs, !show);
    }

    public void setOnMobileNumberSelected(OnMobileNumberSelected onMobileNumberSelected) {
        this.onMobileNumberSelected = onMobileNumberSelected;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Fires on every dismissal: Continue, back, a contact pick or a tap outside. The listener
        // must therefore accept nulls; a sheet the system recreated has none.
        if (onMobileNumberSelected != null) onMobileNumberSelected.onSelected(number, contactName);
        super.onDismiss(dialog);
    }

    public interface OnMobileNumberSelected{
        void onSelected(String number, String name);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other outcome, including a denied grant or an empty result array, only shows a
        // toast. The contact list stays hidden and typed entry still works.
        if (requestCode == RC_READ_CONTACTS && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getContacts();
        }else Alerts.toast(ctx, "Permission denied");
    }

}
