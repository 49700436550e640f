// Stand-in for AboutPage (com.github.medyo:android-about-page), which no registry here serves for the
// Support Library: builds a scrolling about screen of a description and groups of items; tapping an
// item opens its e-mail, web site or YouTube channel.
package mehdi.sakout.aboutpage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AboutPage {

    private final Context context;
    private final LinearLayout layout;
    private final int padding;

    public AboutPage(Context context) {
        this.context = context;
        padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(0, padding, 0, padding);
    }

    public AboutPage setDescription(String description) {
        TextView textView = new TextView(context);
        textView.setText(description);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        layout.addView(textView);
        return this;
    }

    public AboutPage addGroup(String name) {
        TextView textView = new TextView(context);
        textView.setText(name);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setPadding(padding, padding, padding, padding / 2);
        layout.addView(textView);
        return this;
    }

    public AboutPage addEmail(String email, String title) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        return addItem(title, intent);
    }

    public AboutPage addWebsite(String url, String title) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return addItem(title, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public AboutPage addYoutube(String id, String title) {
        String url = id.startsWith("http") ? id : "https://www.youtube.com/channel/" + id;
        return addItem(title, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public View create() {
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        return scrollView;
    }

    /**
     * Items in this stub are plain text rows with no icon, unlike android-about-page, which shows
     * an icon beside each e-mail, web site and YouTube item.
     */
    private AboutPage addItem(String title, final Intent intent) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setPadding(padding, padding, padding, padding);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Nothing on the device handles this link.
                }
            }
        });
        layout.addView(textView);
        return this;
    }
}
