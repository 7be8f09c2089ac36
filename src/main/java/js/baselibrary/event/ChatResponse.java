package js.baselibrary.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills message from the JSON key "message"; a response without that key leaves it null.
 */
public class ChatResponse implements Serializable {
    @SerializedName("message")
    public List<ChatMessage> message;

    @Override
    public String toString() {
        String str = "";
        // A response without the message key leaves message null; there is nothing to iterate.
        if (message != null) {
            for (ChatMessage msg : message) {
                str += msg.toString() + "\n";
            }
        }

        return "ChatResponse{" +
                "message=" + message +
                '}';
    }
}
