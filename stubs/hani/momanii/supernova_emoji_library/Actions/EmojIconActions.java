// Stand-in for EmojIconActions of SuperNova-Emoji (hani.momanii.supernova_emoji_library), which no
// registry here serves: the emoji button opens and closes a grid of emojis at the bottom of the root
// view; a tapped emoji is typed into the EmojiconEditText at the cursor.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class EmojIconActions {

    /**
     * This stub offers only these 48 emojis on a single grid, unlike SuperNova-Emoji, whose popup
     * has category tabs holding many more emojis.
     */
    private static final int[] EMOJIS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F60E, 0x1F618, 0x1F61C, 0x1F622, 0x1F62D,
            0x1F620, 0x1F621, 0x1F631, 0x1F644, 0x1F914, 0x1F917, 0x1F642, 0x1F643,
            0x1F44D, 0x1F44E, 0x1F44C, 0x1F44B, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F590,
            0x2764, 0x1F494, 0x1F495, 0x1F496, 0x1F339, 0x1F33B, 0x1F389, 0x1F381,
            0x1F525, 0x2B50, 0x1F31E, 0x1F308, 0x1F355, 0x1F382, 0x26BD, 0x1F3B5
    };

    private final View rootView;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;
    private PopupWindow popupWindow;

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.rootView = rootView;
        this.editText = editText;
        this.emojiButton = emojiButton;
    }

    public void ShowEmojIcon() {
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopup();
                }
            }
        });
    }

    private void showPopup() {
        Context context = rootView.getContext();
        final List<String> emojis = new ArrayList<>();
        for (int codePoint : EMOJIS) {
            emojis.add(new String(Character.toChars(codePoint)));
        }

        GridView gridView = new GridView(context);
        gridView.setNumColumns(8);
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emojis));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String emoji = emojis.get(position);
                Editable text = editText.getText();
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                text.replace(Math.min(start, end), Math.max(start, end), emoji);
            }
        });
        gridView.setBackgroundColor(0xFFF5F5F5);

        int height = (int) (250 * context.getResources().getDisplayMetrics().density);
        popupWindow = new PopupWindow(gridView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
}
