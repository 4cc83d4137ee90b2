// Stand-in for the stark base library's GeneralEvtDialog: a title/content dialog with two buttons.
package stark.common.basic.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Prompt with a title, a message, a left (cancel) and a right (confirm) button. Either button
 * closes the dialog after calling its listener, if one is set.
 */
public class GeneralEvtDialog extends AlertDialog {

    private GeneralEvtDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        private View.OnClickListener leftBtnListener;
        private View.OnClickListener rightBtnListener;
        private Integer rightBtnTextColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftBtnListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightBtnTextColor = color;
            return this;
        }

        public GeneralEvtDialog build() {
            GeneralEvtDialog dialog = new GeneralEvtDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.setButton(BUTTON_NEGATIVE,
                    leftBtnText != null ? leftBtnText : context.getString(android.R.string.cancel),
                    (d, which) -> {
                        if (leftBtnListener != null) {
                            leftBtnListener.onClick(dialog.getButton(which));
                        }
                    });
            dialog.setButton(BUTTON_POSITIVE,
                    rightBtnText != null ? rightBtnText : context.getString(android.R.string.ok),
                    (d, which) -> {
                        if (rightBtnListener != null) {
                            rightBtnListener.onClick(dialog.getButton(which));
                        }
                    });
            if (rightBtnTextColor != null) {
                dialog.setOnShowListener(d -> dialog.getButton(BUTTON_POSITIVE).setTextColor(rightBtnTextColor));
            }
            return dialog;
        }
    }
}
