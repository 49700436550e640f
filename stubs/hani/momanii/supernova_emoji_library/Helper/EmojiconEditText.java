// Stand-in for EmojiconEditText of SuperNova-Emoji (hani.momanii.supernova_emoji_library), which no
// registry here serves: an EditText that takes emojis as plain unicode text.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
