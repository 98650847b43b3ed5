/*
 * Stand-in for the PrettyDialog library (libs.mjn.prettydialog), which no registry serves here: a
 * dialog that shows a tinted icon, a title, a message and coloured buttons, each running its
 * callback when tapped.
 */
package libs.mjn.prettydialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

public class PrettyDialog extends AppCompatDialog {
    private final LinearLayout content;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;

    public PrettyDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = R.style.pdlg_default_animation;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(32, 32, 32, 32);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(18);
        message = new TextView(context);
        content.addView(icon);
        content.addView(title);
        content.addView(message);
        setContentView(content);
    }

    public PrettyDialog setIcon(Integer iconResource, Integer tintResource, final PrettyDialogCallback callback) {
        icon.setImageResource(iconResource);
        icon.setColorFilter(ContextCompat.getColor(getContext(), tintResource));
        icon.setOnClickListener(v -> callback.onClick());
        return this;
    }

    public PrettyDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public PrettyDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public PrettyDialog addButton(String text, Integer textColorResource, Integer backgroundColorResource, final PrettyDialogCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(getContext(), textColorResource));
        button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), backgroundColorResource)));
        button.setOnClickListener(v -> callback.onClick());
        content.addView(button);
        return this;
    }
}
