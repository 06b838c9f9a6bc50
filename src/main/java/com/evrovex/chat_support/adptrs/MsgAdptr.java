/*
 * Binds a list of chat messages to rows that each hold an outgoing ("my") and an incoming
 * ("friend") layout, and shows one of them depending on whether the message's sender uid equals
 * the uid from Memory.senderUid. Each row gets its formatted time, optional text, optional image
 * and a seen or sent marker. Tapping an image layout opens PhotoViewAct with the image URL. The
 * Context is captured when a view holder is created and is then reused by every bind.
 */
package com.evrovex.chat_support.adptrs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evrovex.activities.databinding.LiMsgBinding;
import com.evrovex.api.Api;
import com.evrovex.chat_support.acts.PhotoViewAct;
import com.evrovex.chat_support.models.Msg;
import com.evrovex.chat_support.storage.Memory;
import com.evrovex.chat_support.utils.TimeFormat;
import com.evrovex.debug.Print;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;

public class MsgAdptr extends RecyclerView.Adapter<MsgAdptr.MyViewHolder> {

    /**
     * The caller's list is kept by reference, so the caller changes it in place and then notifies
     * the adapter.
     */
    private final ArrayList<Msg> items;
    private Context ctx;

    public MsgAdptr(ArrayList<Msg> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for setData; it is set here before any holder exists, so binds always find it
        // non-null.
        ctx = parent.getContext();
        return new MyViewHolder(LiMsgBinding.inflate(
                LayoutInflater.from(ctx),
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int pos) {
        holder.setData(pos);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LiMsgBinding binding;

        public MyViewHolder(LiMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void setData(int pos) {
            Msg item = items.get(pos);
            String myUid = Memory.senderUid(ctx);
            String msg = item.getMsg();
            String msgTm = TimeFormat.formatMessageTimeStyle1(ctx, item.getTime());
            String imgFileNm = item.getImgFileNm();
            // Stays empty when the file name is not valid; in that case neither image layout is
            // shown and the click listener gets the empty string.
            String imgUrl = "";
            if (Vars.isValid(imgFileNm)) {
                // Example: a file name "a.jpg" gives the imageApi() base followed by
                // "/images/chat/a.jpg".
                imgUrl = new Api(ctx).imageApi() + "/images/chat/" + imgFileNm;
            } else {
                Print.d(ctx, "imgUrl is empty");
            }

            // Seen or not
            if (item.isSeen()) {
                // The markers are set outside the my/friend branch, so exactly one of seen or sent
                // is shown for every message, whoever sent it.
                Visibility.show(binding.imgMsgSeen);
                Visibility.hide(binding.imgMsgSent);
            } else {
                Visibility.hide(binding.imgMsgSeen);
                Visibility.show(binding.imgMsgSent);
            }

            // Setting data to UI
            if (myUid.equals(item.getSenderUid())) {

                // Setting time and layouts visibility
                Visibility.show(binding.layoutMyMsg);
                // myUid is dereferenced here, so Memory.senderUid must not return null; any other
                // sender uid, including null, takes the friend branch.
                Visibility.hide(binding.layoutFriendMsg);
                binding.txtMyTime.setText(msgTm);

                // Set text data
                Visibility.hide(binding.txtMyMsg);
                // The text view was hidden just above and is shown again only for a valid message,
                // so a recycled row never keeps the previous row's text.
                if (Vars.isValid(msg)) {
                    Visibility.show(binding.txtMyMsg);
                    binding.txtMyMsg.setText(msg);
                }

                // Set the image
                Visibility.hide(binding.laytMyImg);
                if (Vars.isValid(imgFileNm)) {
                    Visibility.show(binding.laytMyImg);

                    // The placeholder colour shows while loading, and img_chat_photo_not_found
                    // replaces it if the URL fails to load.
                    Picasso.get()
                            .load(imgUrl)
                            .placeholder(in.staria.R.color.color_fg_5)
                            .error(in.staria.R.drawable.img_chat_photo_not_found)
                            .into(binding.imgMy);
                }
            } else {

                // Setting time and layouts visibility
                Visibility.hide(binding.layoutMyMsg);
                Visibility.show(binding.layoutFriendMsg);
                binding.txtFriendTime.setText(msgTm);

                // Set text data
                Visibility.hide(binding.txtFriendMsg);
                // Mirrors the "my" branch for incoming messages: hide first, then show only when
                // the text is valid.
                if (Vars.isValid(msg)) {
                    Visibility.show(binding.txtFriendMsg);
                    binding.txtFriendMsg.setText(msg);
                }

                // Set the image
                Visibility.hide(binding.laytFriendImg);
                if (Vars.isValid(imgFileNm)) {
                    Visibility.show(binding.laytFriendImg);

                    // Same Picasso request as the "my" branch, loaded into the friend image view
                    // instead.
                    Picasso.get()
                            .load(imgUrl)
                            .placeholder(in.staria.R.color.color_fg_5)
                            .error(in.staria.R.drawable.img_chat_photo_not_found)
                            .into(binding.imgFriend);
                }
            }

            // Setting click listeners
            String finalImgUrl = imgUrl;
            // imgUrl is reassigned above, so the lambda captures the effectively final copy
            // finalImgUrl.
            View.OnClickListener viewImage = v ->
                    ActivityUtils.open(ctx, new Intent(ctx, PhotoViewAct.class)
                            .putExtra(PhotoViewAct.KEY_URL, finalImgUrl));
            // One listener serves both image layouts; only the layout made visible for this row
            // shows an image to tap.
            binding.laytMyImg.setOnClickListener(viewImage);
            binding.laytFriendImg.setOnClickListener(viewImage);
        }
    }
}
