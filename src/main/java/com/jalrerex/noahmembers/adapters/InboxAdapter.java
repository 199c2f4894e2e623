/*
 * Lists inbox chats in a RecyclerView and lets the user pick several of them for deletion. Each
 * row shows a sender name and a letter tile read from stored preferences, along with the message
 * and its formatted date. Selection lives in selectedChatList, which the caller passes in and
 * shares, and in the multiSelect flag. A long press starts or toggles selection, while a tap
 * toggles only when selection is active and otherwise opens the chat. Each toggle reports the chat
 * id to the hosting context through OnCallBack, which the constructor requires the context to
 * implement.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.LetterTileProvider;
import com.jalrerex.noahmembers.models.Chat;
import com.google.gson.Gson;

import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder>{
    private static final String TAG = InboxAdapter.class.getSimpleName();

    public Context context;
    List<Chat> chatsList;
    List<Chat> selectedChatList;
    private boolean multiSelect = false;
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    LetterTileProvider tileProvider;
    Resources res;
    int tileSize;
    OnCallBack callback;
    Gson gson = new Gson();

    public InboxAdapter(Context context, List<Chat> chatsList, List<Chat> selectedChatList) {
        this.context = context;
        this.chatsList = chatsList;
        this.selectedChatList = selectedChatList;
        // The context doubles as the listener, so creating the adapter from a context without
        // OnCallBack fails at once with a RuntimeException.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        res = context.getResources();
        // Letter tiles are drawn as squares of this pixel size, with corners rounded by 10 dp
        // converted to pixels.
        tileSize = res.getDimensionPixelSize(R.dimen.letter_tile_size);
        float cornerRadius = CommonHelper.convertDpToPixel(context, 10);
        tileProvider = new LetterTileProvider(context, cornerRadius, true);
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Rows from the ministry get type 1 and all others type 0. Any exception, such as a
            // position out of range, is printed and also yields 0.
            if (chatsList.get(position).getIsFromMinistry() == 1)
                return chatsList.get(position).getIsFromMinistry();
            else
                return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return chatsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView creatorName;
        TextView date;
        TextView message;

        public ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picture);
            creatorName = itemView.findViewById(R.id.creator_name);
            date = itemView.findViewById(R.id.date_str);
            message = itemView.findViewById(R.id.message);
        }
        public void bindView(Chat chat){

            // Ministry messages show the name saved under M_NAME and others the one under NAME. A
            // missing key gives an empty name, and the tile is built from that same string.
            if (chat.getIsFromMinistry() == 1) {
                creatorName.setText(sharedPreferences.getString("M_NAME", ""));
                Bitmap letter = tileProvider.getLetterTile(sharedPreferences.getString("M_NAME", ""), "key", tileSize, tileSize);
                Drawable drawable = new BitmapDrawable(context.getResources(), letter);
                picture.setImageDrawable(drawable);
            } else {
                creatorName.setText(sharedPreferences.getString("NAME", ""));
                Bitmap letter = tileProvider.getLetterTile(sharedPreferences.getString("NAME", ""), "key", tileSize, tileSize);
                Drawable drawable = new BitmapDrawable(context.getResources(), letter);
                picture.setImageDrawable(drawable);
            }

            try {
                message.setText(chat.getMessage());
            } catch (Exception e) {
                Log.d(TAG, gson.toJson(chat));
                e.printStackTrace();
            }

            date.setText(CommonHelper.formatInboxDateTime(chat.getCreatedOn()));

            // Unread ministry messages get the unread border, and everything else gets the dark
            // one. onBindViewHolder sets the background again after this to reflect selection.
            if (chat.getIsRead() != 1 && chat.getIsFromMinistry() == 1)
                this.itemView.setBackground(context.getResources().getDrawable(R.drawable.border_bottom_1_unread));
            else
                this.itemView.setBackground(context.getResources().getDrawable(R.drawable.border_bottom_1_dark));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is inflated for both view types.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_message_from_ministry,parent,false);
        return new ViewHolder(view);
    }

   @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Chat chatMessage = chatsList.get(position);
        holder.bindView(chatMessage);

        // Listeners are set on every bind so they capture this row's chat and holder, and a
        // recycled row does not keep the previous chat's handlers.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (selectedChatList.contains(chatMessage)) {
                    // The id is reported both when a chat is added and when it is removed, so the
                    // host has to track the toggle itself.
                    callback.getIdForDelete(chatMessage.getId());
                    selectedChatList.remove(chatMessage);
                    unhighlightView(holder,chatMessage);
                }
                else {
                    multiSelect = true;
                    selectedChatList.add(chatMessage);
                    highlightView(holder);
                    callback.getIdForDelete(chatMessage.getId());
                }
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // With nothing selected, a tap opens the chat. For example, tapping off the last
               // selected row drops the list size to 0 and turns multiSelect false, so the next
               // tap calls openDetail.
               if (multiSelect && selectedChatList.size() > 0) {
                   if (selectedChatList.contains(chatMessage)) {
                       callback.getIdForDelete(chatMessage.getId());
                       selectedChatList.remove(chatMessage);
                       unhighlightView(holder,chatMessage);
                       if (selectedChatList.size() == 0)
                           multiSelect = false;
                   }
                   else {
                       Log.d("INBOX COMING HERE", ":");
                       selectedChatList.add(chatMessage);
                       highlightView(holder);
                       callback.getIdForDelete(chatMessage.getId());
                   }

               } else {
                   callback.openDetail(chatMessage.getId());
               }
           }
        });

       // Runs after bindView so the selection colour overrides its border on recycled rows.
       // Membership is tested with the list's contains, which relies on Chat equality.
       if (selectedChatList.contains(chatMessage)) {
           highlightView(holder);
       }
       else
           unhighlightView(holder, chatMessage);

    }

    private void highlightView(ViewHolder holder) {
        holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.border_bottom_1_selected));
    }

    /**
     * Restores the same border choice that bindView makes for a row that is not selected.
     */
    private void unhighlightView(ViewHolder holder, Chat chat) {
        if (chat.getIsRead() != 1 && chat.getIsFromMinistry() == 1)
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.border_bottom_1_unread));
        else
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.border_bottom_1_dark));
    }

    public void update(List<Chat> chatsList){
        // The selected list is left as it is, so a chat kept there is still highlighted if it
        // appears in the new list.
        this.chatsList = chatsList;
        notifyDataSetChanged();
    }

    /**
     * Both methods receive the chat's id, not its adapter position.
     */
    public interface OnCallBack {
        void openDetail(int value);

        void getIdForDelete(int value);
    }



}
