/*
 * Runs a support chat between the current user and one receiver, backed by a Firebase Realtime
 * Database messages path and a chat room details path. onCreate wires the UI and calls loadMsgs,
 * whose value listener rebuilds the whole message list on every change, marks incoming messages
 * seen while the screen is resumed, and, on first data, starts getChatRoomDetails. Sending runs
 * validateInputs, then uploadImg when an image is attached (a multipart POST that returns a stored
 * file name), then sendMsg, which writes the message, updates or creates the room details and
 * posts a notification request through Volley. A counter shared by the Firebase write and the
 * notification request keeps the send button disabled until both have finished. Listeners are kept
 * in fields so each is attached once and removed in onDestroy.
 */
package com.evrovex.chat_support.acts;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.GsonBuilder;
import com.evrovex.activities.MainAct;
import com.evrovex.activities.databinding.ActChatBinding;
import com.evrovex.api.Api;
import com.evrovex.chat_support.adptrs.MsgAdptr;
import com.evrovex.chat_support.models.ChatRoom;
import com.evrovex.chat_support.models.Msg;
import com.evrovex.chat_support.notifs.ChatNotifHandler;
import com.evrovex.chat_support.notifs.ChatNotifStore;
import com.evrovex.chat_support.storage.FirebaseConst;
import com.evrovex.chat_support.storage.Memory;
import com.evrovex.debug.Print;
import com.evrovex.retrofit.PostDataService;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Const;
import com.evrovex.utils.MyFile;
import com.evrovex.utils.Network;
import com.evrovex.utils.Permissions;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.ViewUtils;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Firebase, Retrofit's enqueue and Volley deliver their callbacks on the Android main thread, so
 * the fields below are read and written from one thread.
 */
public class ChatAct extends AppCompatActivity {

    /// Vars
    private final Context ctx = ChatAct.this;
    private ActChatBinding b;

    /**
     * This is the list instance handed to MsgAdptr; loadMsgs clears and refills this same instance
     * instead of replacing it, then notifies the adapter.
     */
    private ArrayList<Msg> msgItems;
    private MsgAdptr msgAdptr;

    /**
     * Server-side file name set by uploadImg on a successful upload and read by sendMsg;
     * showImgLayt(false) resets it to an empty string.
     */
    private String imgFileNm;
    private ActivityResultLauncher<Intent> arlPickImg;
    /**
     * A non-null value means an image is attached; validateInputs uses it to choose between
     * uploading first and sending text directly.
     */
    private Uri selectedImgUri;
    /**
     * One of "text", "img" or "text+img", set in validateInputs before each send and copied into
     * the message and the room's last-message type.
     */
    private String msgType;
    private String chatRoomId;
    /**
     * Stays null until the room listener first delivers data; sendMsg uses null to choose
     * createChatRoomDetails over updateChatRoomDetails.
     */
    private ChatRoom chatRoom;
    private int sendSoundId;
    /**
     * playMsgSentSound does nothing while this is null, and onDestroy releases it and sets it back
     * to null.
     */
    private SoundPool soundPool;

    private DatabaseReference mDatabaseReference;
    /**
     * Both listener fields double as "already attached" flags: loadMsgs and getChatRoomDetails
     * return early when theirs is non-null.
     */
    private ValueEventListener msgsListener;
    private ValueEventListener roomListener;

    /**
     * True only between onResume and onPause; it gates marking messages as seen and refreshing the
     * user's last-seen time.
     */
    private boolean isChatOpen = false;

    /**
     * The two tasks are the Firebase message write and the notification request. Example: sendMsg
     * sets the counter to 0, the write succeeds (1, button stays disabled), the notification
     * returns (2), and only then does showSendingProgress(false) restore the field and button.
     */
    private final int TOTAL_SENDING_RELATED_TASKS = 2;
    private int totalCompletedSendingRelatedTasks = 0;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        b = ActChatBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        com.evrovex.utils.System.setChatSupportPageEdgeToEdgeEnforcement(ChatAct.this, b.layoutParent);

        // Captured once so each insets pass adds to the layout's own padding instead of stacking
        // on the previous pass.
        int originalBottomPadding = b.laytBottom.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(b.layoutParent, (v, windowInsets) -> {
            Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // The keyboard already covers the navigation bar, so the larger of the two is used;
            // with a keyboard of 800 px and a bar of 48 px, 800 is added, and with the keyboard
            // closed only 48 is.
            int bottomInset = Math.max(imeInsets.bottom, systemBarsInsets.bottom);

            b.laytBottom.setPadding(
                    b.laytBottom.getPaddingLeft(),
                    b.laytBottom.getPaddingTop(),
                    b.laytBottom.getPaddingRight(),
                    originalBottomPadding + bottomInset
            );

            // Only the top inset goes on the root; the bottom is handled by the input bar's
            // padding above.
            v.setPadding(0, systemBarsInsets.top, 0, 0);

            boolean isKeyboardOpen = imeInsets.bottom > 0;

            // Auto-scroll only when the user was already at the bottom, so reading older messages
            // is not interrupted; post defers the scroll until after the list has been resized for
            // the keyboard.
            if (isKeyboardOpen && ViewUtils.isRecyclerViewAtBottom(b.listMsg)) {
                b.listMsg.post(() -> {
                    RecyclerView.Adapter<?> adapter = b.listMsg.getAdapter();
                    if (adapter != null && adapter.getItemCount() > 0) {
                        int lastPosition = adapter.getItemCount() - 1;
                        b.listMsg.scrollToPosition(lastPosition);
                    }
                });
            }

            return windowInsets;
        });

        getOnBackPressedDispatcher().addCallback(ChatAct.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackClicked();
            }
        });

        // Back Btn
        b.btnBack.setOnClickListener(v -> onBackClicked());

        // Root reference against which every chat and room path below is resolved.
        mDatabaseReference = FirebaseDatabase.getInstance("https://your-project-default-rtdb.firebasedatabase.example").getReference();

        // Used for the room details path, the notification id and the notification payload.
        chatRoomId = Memory.myChatRoomId(ctx);

        Visibility.hide(b.txtOnlineStatus);

        b.fieldMsg.clearFocus();

        b.fieldMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is shown only while the field holds text.
                Visibility.show(b.btnSend, s.length() > 0);
            }
        });

        // Registered in onCreate because an activity result launcher must be registered before the
        // activity reaches the started state.
        arlPickImg = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    if (resultCode == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // The picked content Uri is kept for the upload and also shown as a
                            // preview.
                            selectedImgUri = data.getData();
                            b.imgSelectedPhoto.setImageURI(selectedImgUri);
                            showImgLayt(true);
                        }
                    }
                });

        b.btnAttachPhoto.setOnClickListener(v -> pickImage());

        b.btnRemoveImg.setOnClickListener(v -> {
            showImgLayt(false);
            Alerts.toast(ctx, "Removed");
        });

        b.btnSend.setOnClickListener(v -> validateInputs());

        ///////////////////////////////////////////////////////////////////////////

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        // Stacking from the end keeps the newest messages at the bottom when the list is shorter
        // than the screen.
        linearLayoutManager.setStackFromEnd(true);
        b.listMsg.setLayoutManager(linearLayoutManager);
        msgItems = new ArrayList<>();
        msgAdptr = new MsgAdptr(msgItems);
        b.listMsg.setAdapter(msgAdptr);

        // Starting at the total lets the first showSendingProgress(false) restore the normal
        // state.
        totalCompletedSendingRelatedTasks = TOTAL_SENDING_RELATED_TASKS;

        showSendingProgress(false);
        showNoMsg(false);
        showLoadingProgress(false);
        showImgLayt(false);

        // Attaches the message listener; it also triggers loading the room details once messages
        // exist.
        loadMsgs();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Static flag held by ChatNotifHandler; set here and cleared in onPause.
        ChatNotifHandler.isChatActivityOpen = true;

        // Clear existing chat room notifications
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancels this room's notification and clears the stored ones for the same room id.
            manager.cancel(ChatNotifHandler.getChatNotifId(chatRoomId));
            ChatNotifStore.clear(chatRoomId);
        }

        isChatOpen = true;

        // loadMsgs marks incoming messages seen only while isChatOpen is true, so messages that
        // arrived while paused are marked here.
        markAllVisibleAsSeen();

        // Now reset to false as messages have been seen
        Memory.showUnreadMsgsLabel = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChatNotifHandler.isChatActivityOpen = false;
        isChatOpen = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (msgsListener != null) {
            // Removal has to use the same path the listener was attached to, so it is rebuilt from
            // the same FirebaseConst helper.
            mDatabaseReference.child(FirebaseConst.myChatsPath(ctx)).removeEventListener(msgsListener);
            msgsListener = null;
        }
        if (roomListener != null) {
            mDatabaseReference.child(FirebaseConst.myChatRoomDetailsPath(ctx, chatRoomId)).removeEventListener(roomListener);
            roomListener = null;
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    private void showImgLayt(boolean show) {
        Visibility.show(b.laytImg, show);

        // Hiding the preview also drops the selection, so the next send is treated as text only.
        if (!show) { // If we reset the data fields
            selectedImgUri = null;
            imgFileNm = "";
            b.imgSelectedPhoto.setImageDrawable(null);
        }
    }

    public void pickImage() {
        // Storage permissions apply up to API 32; the branch below swaps in the media permissions
        // for API 33 and later.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

        // With permissions held, a chooser for any image type is opened and the result arrives in
        // arlPickImg.
        if (Permissions.hasPermissions(ctx, permissions)) {
            ActivityUtils.openActivityForResult(
                    ctx,
                    arlPickImg,
                    Intent.createChooser(new Intent()
                                    .setAction(Intent.ACTION_GET_CONTENT)
                                    .setType("image/*"),
                            "Select image")
            );
        } else {
            // The request code must match the one checked in onRequestPermissionsResult, which
            // calls pickImage again on grant.
            ActivityCompat.requestPermissions(((Activity) ctx), permissions, Const.RC_RW_EXTERNAL_STORAGE);
        }
    }

    /**
     * Called only from validateInputs when an image is attached; on success it stores the returned
     * file name and hands the same text to sendMsg.
     */
    private void uploadImg(String msg) {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }

        if (selectedImgUri == null) {
            Alerts.toast(ctx, "No image selected");
            return;
        }

        showSendingProgress(true);

        // Starts from the base form fields that Api builds for the "upload_chat_img" action, then
        // adds the plain-text parts below.
        Map<String, RequestBody> params = Api.formDataRequestBody(ctx, "upload_chat_img");

        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Memory.senderUid(ctx));
        params.put("user_id", uid);

        RequestBody smid = RequestBody.create(MediaType.parse("text/plain"), Memory.receiverUid());
        params.put("smid", smid);

        RequestBody cRoomId = RequestBody.create(MediaType.parse("text/plain"), chatRoomId);
        params.put("chatRoomId", cRoomId);

        RequestBody uploadTm = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(TimeUtils.currentTimeSeconds()));
        params.put("uploadTm", uploadTm);

        // The uploader part carries the same sender uid as user_id.
        RequestBody origin = RequestBody.create(MediaType.parse("text/plain"), Memory.senderUid(ctx));
        params.put("uploader", origin);

        // Uploading the file with a specific filename
        String multipartFileName = "image\"; filename=\"SampleImage.png\"";
        try {
            // If building the File throws, the error is logged and the request goes ahead without
            // the image part.
            File file = MyFile.from(ctx, selectedImgUri);

            // Selected file
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
            params.put(multipartFileName, fileRequestBody);
        } catch (IOException e) {
            Print.e(ctx, e.getMessage());
        }

        Print.d(ctx, "params = " + params, "uploadImg");

        // Creating the request
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(new Api(ctx).baseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
        PostDataService postDataService = retrofit.create(PostDataService.class);

        // Sending the request to the server, and waiting for the response
        Call<ResponseBody> resolver = postDataService.api(params);

        // Waiting for the response
        resolver.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String jsonStr = response.body().string();
                        Print.d(ctx, "jsonStr = " + jsonStr, "uploadImg");

                        try {
                            JSONObject responseObj = new JSONObject(jsonStr);

                            int code = Network.responseCode(responseObj);
                            // On success the progress state is left on, because sendMsg takes over
                            // and resets the counter.
                            if (code == Api.OK) {
                                JSONObject dataObj = Network.dataObj(responseObj);

                                imgFileNm = dataObj.getString("fileNm");
                                Print.d(ctx, "Image upload successful", "uploadImg");

                                sendMsg(msg);
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(responseObj));
                                // The counter still equals the total here (sendMsg has not run),
                                // so this call restores the send button.
                                showSendingProgress(false);
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage());
                            Print.e(ctx, e.getMessage());
                            showSendingProgress(false);
                        }
                    } catch (IOException e) {
                        Print.e(ctx, e.getMessage());
                        Print.e(ctx, e.getMessage());
                        showSendingProgress(false);
                    }
                } else {
                    Print.e(ctx, "Response body is null");
                    Alerts.toast(ctx, "Server error, please try again later.");
                    showSendingProgress(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Print.e(ctx, t.getMessage());
                Print.e(ctx, t.getMessage());
                // Network or conversion failures end the send without a toast; only logging
                // happens.
                showSendingProgress(false);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Must match the request code passed by pickImage.
        if (requestCode == Const.RC_RW_EXTERNAL_STORAGE) {
            // Checking whether user granted the permission or not.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Print.d(ctx, "Permission granted", "onRequestPermissionsResult");
                pickImage();
            } else {
                Alerts.toast(ctx, "Permission denied");
                Print.e(ctx, "Permission denied", "onRequestPermissionsResult");
            }
        } else {
            // Any other request code is reported as cancelled.
            Alerts.toast(ctx, "Cancelled");
            Print.e(ctx, "Permission request was canceled", "onRequestPermissionsResult");
        }
    }

    private void validateInputs() {
        String msg = b.fieldMsg.getText().toString();

        // Rejects a send only when there is neither an image nor valid text. Example: image plus
        // "hi" gives "text+img", image alone gives "img", and "hi" alone gives "text".
        if (selectedImgUri == null && !Vars.isValid(msg)) {
            b.fieldMsg.requestFocus();
            b.fieldMsg.setError("Enter your message");
        } else {
            if (selectedImgUri != null) { // If image is selected
                if (Vars.isValid(msg)) {
                    msgType = "text+img";
                } else {
                    msgType = "img";
                }
                uploadImg(msg);
            } else {
                msgType = "text";
                sendMsg(msg);
            }
        }
    }

    /**
     * Send new msg
     */
    private void sendMsg(String msg) {

        // Returns before the counter is reset, so the send button is left as it was.
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }

        // Resetting to 0 keeps the send button disabled until both the write and the notification
        // have counted in.
        totalCompletedSendingRelatedTasks = 0;
        showSendingProgress(true);

        // Post data to firebase
        long msgTm = TimeUtils.currentTimeSeconds();
        String msgTmFormatted = TimeUtils.getCurrentFormattedDateTime();

        Map<String, Object> msgDetails =
                new HashMap<>();
        msgDetails.put("msg", msg);
        msgDetails.put("imgFileNm", Vars.isValid(imgFileNm) ? imgFileNm : "");
        msgDetails.put("senderUid", Memory.senderUid(ctx));
        msgDetails.put("receiverUid", Memory.receiverUid());
        msgDetails.put("type", msgType);
        msgDetails.put("time", msgTmFormatted);
        // Seen is stored as the string "0" or "1"; loadMsgs compares against "1".
        msgDetails.put("seen", "0");

        Map<String, Object> msgDetailsHashMap =
                new HashMap<>();

        // push().getKey() creates a unique, time-ordered key locally without writing anything.
        String msgId = mDatabaseReference.child(FirebaseConst.myChatsPath(ctx)).push().getKey();
        Print.d(ctx, "msgId = " + msgId);
        // Keyed by the full path, so updateChildren writes only this message node and leaves its
        // siblings alone.
        msgDetailsHashMap.put(FirebaseConst.myChatsPath(ctx) + msgId, msgDetails);

        mDatabaseReference.updateChildren(msgDetailsHashMap, (error, ref) -> {
            if (error == null) {
                // First of the two sending tasks is done; the call below therefore keeps the
                // button disabled until the notification finishes.
                totalCompletedSendingRelatedTasks++;
                showSendingProgress(false);
                b.fieldMsg.setText("");
                showImgLayt(false);

                playMsgSentSound();

                // Returns at once when the listener is already attached; the existing listener
                // picks up the new message itself.
                loadMsgs();

                if (chatRoom != null) { // This condition will be false in the first messageSent. So, at this time use createChatRoomDetails()
                    chatRoom.setUserLastSeenTm(TimeUtils.currentTimeSeconds());

                    chatRoom.setLastMsg(msg);
                    chatRoom.setLastMsgType(msgType);
                    chatRoom.setLastMsgId(msgId);
                    chatRoom.setLastMsgTm(msgTm);

                    // Unread counting continues only while this user keeps sending unseen
                    // messages. Example: own last message unseen with 3 unread gives 4; own last
                    // message already seen, or the other side sent last, restarts at 1 with seen
                    // set to 0.
                    if (chatRoom.getLastMsgSender().equals(Memory.senderUid(ctx))) {
                        if (chatRoom.getIsLastMsgSeen() == 0) {
                            chatRoom.setTotalUnreadMsgs(chatRoom.getTotalUnreadMsgs() + 1);
                        } else {
                            chatRoom.setIsLastMsgSeen(0);
                            chatRoom.setTotalUnreadMsgs(1);
                        }
                    } else {
                        chatRoom.setLastMsgSender(Memory.senderUid(ctx));
                        chatRoom.setIsLastMsgSeen(0);
                        chatRoom.setTotalUnreadMsgs(1);
                    }

                    updateChatRoomDetails(chatRoom);
                } else {
                    createChatRoomDetails(msg, msgId, msgType, msgTm);
                }

                // Second sending task; its callbacks increment the counter and release the button.
                sendMsgNotif(msg);
            } else { // Message sending failed
                Print.e(ctx, error.getMessage());
                Alerts.toast(ctx, error.getMessage());
                // On a failed write no notification is sent, so both tasks are counted as done to
                // let the button come back.
                totalCompletedSendingRelatedTasks = TOTAL_SENDING_RELATED_TASKS;
                showSendingProgress(false);
            }
        });
    }

    /**
     * Show the disabled send btn and dim the message field while sending
     *
     * @param show - true to show the disabled send button (and also hide the send button)
     */
    private void showSendingProgress(boolean show) {
        // While sending, the field text is dimmed and a disabled send button stands in for the
        // real one.
        if (show) {
            ViewUtils.setFieldTextColors(ctx, R.color.color_fg_50, b.fieldMsg);
            Visibility.show(b.btnSendDisabled);
            Visibility.hide(b.btnSend);
        } else { // Restore only once all sending related tasks are done
            // Called after each task; only the call that brings the counter to the total restores
            // the UI.
            if (totalCompletedSendingRelatedTasks == TOTAL_SENDING_RELATED_TASKS) {
                ViewUtils.setFieldTextColors(ctx, R.color.color_fg, b.fieldMsg);
                Visibility.hide(b.btnSendDisabled);
                Visibility.show(b.btnSend);
            }
        }
    }

    /**
     * Load all messages and keep listening for changes in the database
     */
    private void loadMsgs() {
        // A single listener stays attached and refreshes the list on every change, so repeated
        // calls have nothing to add.
        if (msgsListener != null) {
            return;
        }
        if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }

        showLoadingProgress(true);

        // A value listener delivers the whole messages node on each change, which is why the list
        // is rebuilt from scratch below.
        msgsListener = mDatabaseReference.child(FirebaseConst.myChatsPath(ctx)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // If there is any message data in your database, this code block will be executed.
                if (snapshot.hasChildren()) {
                    // The child count and loop counter together identify the last, newest message
                    // in the snapshot.
                    long totalMsg = snapshot.getChildrenCount();
                    long loopCounter = 0;

                    // Clearing the list
                    msgItems.clear();
                    // Notifying right after clearing keeps the adapter from holding positions the
                    // list no longer has.
                    msgAdptr.notifyDataSetChanged();

                    // Looping through existing messages and add them to the list one by one
                    for (DataSnapshot ds : snapshot.getChildren()) {
                        loopCounter++;
                        Msg item = new Msg();
                        item.setMsgId(ds.getKey());
                        item.setReceiverUid(ds.child("receiverUid").getValue(String.class));
                        item.setMsg(ds.child("msg").getValue(String.class));
                        item.setImgFileNm(ds.child("imgFileNm").getValue(String.class));
                        boolean isSeen = ds.child("seen").getValue(String.class).equals("1");
                        item.setSeen(isSeen);
                        item.setTime(ds.child("time").getValue(String.class));
                        item.setType(ds.child("type").getValue(String.class));
                        item.setSenderUid(ds.child("senderUid").getValue(String.class));

                        msgItems.add(item);

                        // Incoming unseen messages are marked while the screen is resumed; the
                        // write changes a child of the listened path, so this listener fires again
                        // and the rebuilt list shows them as seen.
                        if (!item.getSenderUid().equals(Memory.senderUid(ctx)) && !item.isSeen() && isChatOpen) {
                            markMessageAsSeen(item.getMsgId(), item.getMsg());
                        }

                        // When the newest message matches the room's last message, came from the
                        // other side and is now seen, the room's seen flag and unread count are
                        // reset and written back. Example: room shows 2 unread from the other
                        // side; once that message reads "1", the count becomes 0.
                        if (loopCounter == totalMsg && chatRoom != null) {
                            if (chatRoom.getLastMsgId().equals(item.getMsgId())) {
                                if (!chatRoom.getLastMsgSender().equals(Memory.senderUid(ctx))) {
                                    if (chatRoom.getIsLastMsgSeen() == 0) {
                                        if (item.isSeen()) {
                                            chatRoom.setIsLastMsgSeen(1);
                                            chatRoom.setTotalUnreadMsgs(0);
                                            updateChatRoomDetails(chatRoom);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    msgAdptr.notifyDataSetChanged();

                    // Jumps to the newest message after each rebuild.
                    b.listMsg.scrollToPosition(msgItems.size() - 1);

                    showNoMsg(false);
                    showLoadingProgress(false);

                    // Room details are fetched only after messages exist, and only once.
                    if (chatRoom == null) {
                        getChatRoomDetails();
                    }
                } else {
                    // An empty messages node leaves chatRoom null, so the first send creates the
                    // room details.
                    Print.e(ctx, "No messages found", "onDataChange > loadMsgs");
                    showLoadingProgress(false);
                    showNoMsg(true);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Print.e(ctx, error.getMessage(), "onCancelled > loadMsgs");
                Alerts.toast(ctx, error.getMessage());

                showLoadingProgress(false);
                showNoMsg(true);
            }
        });
    }

    private void showNoMsg(boolean show) {
        if (show) {
            Visibility.show(b.txtNoMsg);
        } else {
            Visibility.hide(b.txtNoMsg);
        }
    }

    private void showLoadingProgress(boolean show) {
        if (show) {
            Visibility.show(b.mProgBar);
        } else {
            Visibility.hide(b.mProgBar);
        }
    }

    /**
     * Updates only the "seen" field of one message node; the listener reflects the change.
     */
    private void markMessageAsSeen(String msgId, String msg) {
        String fullPath = FirebaseConst.myChatsPath(ctx) + msgId;
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("seen", "1");

        mDatabaseReference.child(fullPath)
                .updateChildren(updateMap)
                .addOnSuccessListener(aVoid ->
                        Print.d(ctx, "Message marked as seen: " + msgId))
                .addOnFailureListener(e ->
                        Print.e(ctx, "Failed to update seen status: " + e.getMessage()));
    }

    /**
     * Sends one seen update per incoming unseen message in the list already loaded.
     */
    private void markAllVisibleAsSeen() {
        if (msgItems == null || msgItems.isEmpty()) return;

        for (Msg item : msgItems) {
            if (!item.getSenderUid().equals(Memory.senderUid(ctx)) && !item.isSeen()) {
                markMessageAsSeen(item.getMsgId(), item.getMsg());
            }
        }
    }

    private void sendMsgNotif(String msg) {
        // Offline, the notification is skipped but still counted, so the send button is released.
        if (Network.isNotConnected(ctx)) {
            totalCompletedSendingRelatedTasks++;
            showSendingProgress(false);
            return;
        }


        // getParams is called by Volley when it builds the POST body, so the fields are read at
        // send time.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "sendMsgNotif");

                    // Counted before parsing so a JSON error still releases the send button.
                    totalCompletedSendingRelatedTasks++;
                    showSendingProgress(false);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int responseCode = Network.responseCode(jsonObject);

                        if (responseCode == Api.OK) {
                            Print.d(ctx, "Response received", "sendMsgNotif");
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(jsonObject));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "sendMsgNotif", true);
                    }
                }, error -> {
            Print.volleyError(ctx, error, "sendMsgNotif", true);

            totalCompletedSendingRelatedTasks++;
            showSendingProgress(false);
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = Api.formData(ctx, "send_chat_notif_to_member");
                Prefs prefs = new Prefs(ctx);
                String userName = prefs.getUser().getName();
                if (!Vars.isValid(userName)) {
                    // Falls back to the prefix "ID" plus the sender uid when the stored name fails
                    // Vars.isValid.
                    userName = "ID" + Memory.senderUid(ctx);
                }
                params.put("title", userName);
                // When the text fails Vars.isValid, as in an image-only message, a fixed photo
                // label is sent as the body.
                params.put("body", Vars.isValid(msg) ? msg : "\ud83d\udcf7 Photo");
                params.put("smid", Memory.receiverUid());
                params.put("room_id", ChatAct.this.chatRoomId);
                params.put("topic", "chat_support");

                Print.d(ctx, params.toString(), "sendMsgNotif");

                return params;
            }
        };

        // Queued through Network's shared request handling; the callbacks above run on the main
        // thread.
        Network.addRequest(ctx, stringRequest);
    }

    private void getChatRoomDetails() {
        // One room listener at a time; later calls return without doing anything.
        if (roomListener != null) {
            return;
        }

        // Offline at this point closes the screen instead of showing it without room details.
        if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }

        roomListener = mDatabaseReference.child(FirebaseConst.myChatRoomDetailsPath(ctx, chatRoomId)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // If there is any data in your database, this code block will be executed.
                if (snapshot.hasChildren()) {
                    Print.d(ctx, "Chat room details found", "getChatRoomDetails");

                    // The previous copy is kept for comparison with the fresh snapshot.
                    ChatRoom prevLoadedChatroom = chatRoom;

                    chatRoom = snapshot.getValue(ChatRoom.class);

                    // When the other side sent last and the screen is resumed, the room is marked
                    // seen with zero unread, and the previous copy gets the same values so the
                    // comparison below does not differ by this local change alone.
                    if (!chatRoom.getLastMsgSender().equals(Memory.senderUid(ctx))) {
                        if (isChatOpen) {
                            chatRoom.setIsLastMsgSeen(1);
                            chatRoom.setTotalUnreadMsgs(0);

                            if (prevLoadedChatroom != null) {
                                prevLoadedChatroom.setIsLastMsgSeen(1);
                                prevLoadedChatroom.setTotalUnreadMsgs(0);
                            }
                        }
                    }

                    // If every single field has same value
                    if (prevLoadedChatroom != null &&
                            prevLoadedChatroom.getLastMsg().equals(chatRoom.getLastMsg()) &&
                            prevLoadedChatroom.getLastMsgId().equals(chatRoom.getLastMsgId()) &&
                            prevLoadedChatroom.getIsLastMsgSeen() == chatRoom.getIsLastMsgSeen() &&
                            prevLoadedChatroom.getLastMsgSender().equals(chatRoom.getLastMsgSender()) &&
                            prevLoadedChatroom.getLastMsgTm() == chatRoom.getLastMsgTm() &&
                            prevLoadedChatroom.getLastMsgType().equals(chatRoom.getLastMsgType()) &&
                            prevLoadedChatroom.getTotalUnreadMsgs() == chatRoom.getTotalUnreadMsgs()) {
                        Print.d(ctx, "Last msg info is unchanged");
                    } else {
                        // updateChatRoomDetails writes to the path this listener watches, so it
                        // fires again; the comparison leaves out the last-seen times and ends the
                        // cycle once the stored values match.
                        updateChatRoomDetails(chatRoom);
                    }
                } else {
                    Print.e(ctx, "Chat room details not found", "getChatRoomDetails");
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Print.e(ctx, error.getMessage(), "onCancelled > getChatRoomDetails");
                Alerts.toast(ctx, error.getMessage());

                // Same handling as a cancelled message listener.
                showLoadingProgress(false);
                showNoMsg(true);
            }
        });

    }

    /**
     * Update chatroom details in Firebase.
     * If you have previously added data in your Firebase, the data will be updated
     *
     * @param chatRoom - chat room details to save
     */
    private void updateChatRoomDetails(ChatRoom chatRoom) {
        // Offline closes the screen rather than leaving stale room details.
        if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }

        long currentTm = TimeUtils.currentTimeSeconds();

        // The user's last-seen time moves forward only while the screen is resumed; otherwise the
        // stored value is kept.
        chatRoom.setUserLastSeenTm(isChatOpen ? currentTm : chatRoom.getUserLastSeenTm());

        Map<String, Object> roomDetails =
                FirebaseConst.prepareRoomMap(ctx, chatRoom);

        Map<String, Object> roomDetailsHashMap =
                new HashMap<>();
        // Under a full-path key, updateChildren replaces the whole room node at that path while
        // leaving its siblings untouched.
        roomDetailsHashMap.put(FirebaseConst.myChatRoomDetailsPath(ctx, chatRoomId), roomDetails);

        mDatabaseReference.updateChildren(roomDetailsHashMap, (error, ref) -> {
            if (error == null) {
                Print.d(ctx, "Room details updated", "updateChatRoomDetails");
            } else {
                Print.e(ctx, "Firebase Error: " + error.getMessage(), "updateChatRoomDetails");
            }
        });
    }


    /**
     * Send new chatroom details to Firebase.
     */
    private void createChatRoomDetails(String lastMsg, String lastMsgId, String lastMsgType, long lastMsgTm) {
        if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }

        // This local variable shadows the field, so the field stays null until the room listener
        // loads the new details.
        ChatRoom chatRoom = new ChatRoom();

        chatRoom.setCustomerName(Memory.customerName(ctx));
        chatRoom.setUid(Memory.senderUid(ctx));
        chatRoom.setSmid(Memory.receiverUid());
        chatRoom.setLastMsg(lastMsg);
        chatRoom.setLastMsgId(lastMsgId);
        chatRoom.setLastMsgType(lastMsgType);
        chatRoom.setLastMsgTm(lastMsgTm);
        chatRoom.setIsLastMsgSeen(0);
        // A new room starts with this user's first message as its single unread message.
        chatRoom.setTotalUnreadMsgs(1);
        chatRoom.setLastMsgSender(Memory.senderUid(ctx));
        chatRoom.setUserLastSeenTm(TimeUtils.currentTimeSeconds());
        // The receiver's last-seen time starts at 0.
        chatRoom.setSmLastSeenTm(0L);

        Map<String, Object> roomDetails =
                FirebaseConst.prepareRoomMap(ctx, chatRoom);

        Map<String, Object> roomDetailsHashMap =
                new HashMap<>();
        roomDetailsHashMap.put(FirebaseConst.myChatRoomDetailsPath(ctx, chatRoomId), roomDetails);

        mDatabaseReference.updateChildren(roomDetailsHashMap, (error, ref) -> {
            if (error == null) {
                Print.d(ctx, "Room created successfully", "createChatRoomDetails");
            } else {
                Print.e(ctx, "Firebase Error: " + error.getMessage(), "createChatRoomDetails");
            }
        });
    }

    /**
     * SoundPool with a single stream; load returns an id at once while decoding goes on in the
     * background.
     */
    private void initSound() {
        // 1. Configure audio attributes for playback
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                // USAGE_ASSISTANCE_SONIFICATION suits UI feedback sounds
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                // CONTENT_TYPE_SONIFICATION is appropriate for UI feedback like clicks
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // 2. Build the SoundPool instance
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1) // Only one sound at a time
                .setAudioAttributes(audioAttributes)
                .build();

        // Load the sound file asynchronously and get the ID.
        // 1 is the priority (optional).
        sendSoundId = soundPool.load(this, R.raw.msg_sent, 1);
    }

    private void playMsgSentSound() {
        // Does nothing while the pool has not been built or has already been released.
        if (soundPool != null) {
            // play(soundId, leftVol, rightVol, priority, loop, rate)
            // 1.0f is full volume, 1.0f is normal playback rate
            soundPool.play(sendSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    private void onBackClicked() {
        // With no activity below this one in the task, MainAct is opened so Back leads to the main
        // screen instead of leaving the app.
        if (isTaskRoot()) {
            ActivityUtils.open(ctx, MainAct.class, true);
        } else {
            ActivityUtils.close(ctx);
        }
    }
}
