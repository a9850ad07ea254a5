/*
 * Lists message items, showing each item's message text, category and name. The click handler is
 * made once per holder in its constructor instead of on each bind. It looks the row up by
 * getAdapterPosition when the copy area is tapped and passes that message text to listener.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import java.util.ArrayList;

import app.model.MessageItem;
import app.util.ViewInflater;

public final class MessageAdapter extends RecyclerView.Adapter {

    public ArrayList<MessageItem> messages = new ArrayList<>();
    /**
     * Must be set before any tap on the copy area, because the click handler calls it directly.
     */
    public MessageListener listener;

    public MessageAdapter(ArrayList<MessageItem> messages) {
        this.messages = messages;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.list_message, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageHolder messageHolder = (MessageHolder) holder;
        String message = (this.messages.get(position)).message;
        messageHolder.message.setText(message);
        String category = (this.messages.get(position)).category;
        messageHolder.category.setText(category);
        String name = (this.messages.get(position)).name;
        messageHolder.name.setText(name);
    }

    public interface MessageListener {
        void onMessageSelected(String sentence);
    }

    public final class MessageHolder extends RecyclerView.ViewHolder {

        public final TextView message;
        public final TextView category;
        public final TextView name;

        public MessageHolder(View view) {
            super(view);
            this.message = view.findViewById(R.id.txtMessage);
            this.category = view.findViewById(R.id.txtCategory);
            this.name = view.findViewById(R.id.txtNameMsg);

            LinearLayout linearLayout = view.findViewById(R.id.llTextCopy);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MessageListener messageListener = listener;
                    // The position is read at tap time, so it follows the row's current place in
                    // the adapter rather than where it was when the holder was made.
                    String sentence = messages.get(getAdapterPosition()).message;
                    messageListener.onMessageSelected(sentence);
                }
            };
            linearLayout.setOnClickListener(onClickListener);
        }
    }
}
