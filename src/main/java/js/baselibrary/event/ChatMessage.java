package js.baselibrary.event;

import java.io.Serializable;

/**
 * One element of ChatResponse.message. Nothing reads its content, so it declares no fields and
 * Gson skips the keys of each element.
 */
public class ChatMessage implements Serializable {
}
